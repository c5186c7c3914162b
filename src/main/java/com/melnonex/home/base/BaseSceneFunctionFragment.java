/*
 * Fragment contract whose subclasses return their command parameters as a string through
 * getCmdParams.
 */
package com.melnonex.home.base;

import android.support.v4.app.Fragment;

public abstract class BaseSceneFunctionFragment extends Fragment {
    public abstract String getCmdParams();
}
