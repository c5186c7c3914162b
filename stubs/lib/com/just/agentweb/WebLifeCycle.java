// Stand-in for AgentWeb (com.just.agentweb.WebLifeCycle): the web view follows the activity.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
