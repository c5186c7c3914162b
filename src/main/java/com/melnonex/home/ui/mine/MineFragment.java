/*
 * Shows the personal center page: the user's avatar, nickname and smart device count, plus entries
 * that each open another activity. Both values come from a MineViewModel scoped to the host
 * activity, so other fragments of that activity share the same instance and data. Views are bound
 * in onCreateView and unbound in onDestroyView. The observers use the view lifecycle, so they stop
 * when the view is destroyed.
 */
package com.melnonex.home.ui.mine;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melnonex.home.R;
import com.melnonex.home.base.BaseFragment;
import com.melnonex.home.data.http.Status;
import com.melnonex.home.di.Injectable;
import com.melnonex.home.ui.mine.serviceplatform.ServicePlatformActivity;
import com.melnonex.home.util.PreferenceStorageUtils;
import com.melnonex.home.util.lifecycle.ViewModelFactory;
import com.melnonex.home.widget.ItemView;

import de.hdodenhof.circleimageview.CircleImageView;

import javax.inject.Inject;

public class MineFragment extends BaseFragment implements Injectable {

    /**
     * Must be injected before onActivityCreated, which hands it to ViewModelProviders to create
     * MineViewModel.
     */
    @Inject
    public ViewModelFactory factory;
    @BindView(R.id.civAvatar)
    CircleImageView mCivAvatar;
    @BindView(R.id.tvNickname)
    TextView mTvNickname;
    @BindView(R.id.tvDeviceCount)
    TextView mTvDeviceCount;
    /**
     * Set in onCreateView and used in onDestroyView to release the bindings.
     */
    Unbinder unbinder;
    @BindView(R.id.item_my_mall)
    ItemView itemMyMall;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        setTitle("个人中心");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 要共享 view model， 需要获取 activity 的 view model
        MineViewModel mineViewModel = ViewModelProviders.of(requireActivity(), factory).get(MineViewModel.class);
        mineViewModel.getUserInfo().observe(getViewLifecycleOwner(), resUserResource -> {
            // A null emission carries nothing to show, so it is skipped.
            if (resUserResource == null) {
                return;
            }
            // Only a successful load with data updates the header; loading and error states leave
            // the previous values on screen.
            if (resUserResource.data != null && resUserResource.status == Status.SUCCESS) {
                // Stores the mobile number in preferences each time a successful user result
                // arrives.
                PreferenceStorageUtils.setPhoneNumber(resUserResource.data.getMobile());
                // The load is tied to this fragment's lifecycle; the default avatar shows while
                // the image is loading.
                Glide.with(this)
                        .load(resUserResource.data.getAvatar())
                        .apply(new RequestOptions().placeholder(R.drawable.ic_default_avatar))
                        .into(mCivAvatar);
                mTvNickname.setText(resUserResource.data.getNickname());
            }
        });
        mineViewModel.getDeviceCount().observe(getViewLifecycleOwner(), integer -> {
            if (integer != null) {
                // The count is substituted into the format string. Zero is shown too, because the
                // view model reports 0 when the device list has no data.
                mTvDeviceCount.setText(getString(R.string.format_smart_device_count, integer));
            }
        });
    }

    /**
     * Every id listed here routes to this method, and the switch picks the activity to open by
     * view id.
     */
    @OnClick({R.id.clRootAvatar, R.id.item_device_manage, R.id.ite_service_platform, R.id.item_equipment_service,
            R.id.item_collection, R.id.item_help, R.id.item_community_service, R.id.item_about_app, R.id.item_my_mall})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_my_mall:
                startActivity(new Intent(getContext(), StoreActivity.class));
                break;
            case R.id.clRootAvatar:
                startActivity(new Intent(getContext(), UserInfoActivity.class));
                break;
            case R.id.item_device_manage:
                startActivity(new Intent(getContext(), DeviceManageActivity.class));
                break;
            case R.id.ite_service_platform:
                startActivity(new Intent(getContext(), ServicePlatformActivity.class));
                break;
            case R.id.item_equipment_service:
                startActivity(new Intent(getContext(), ThirdPartyServicePlatformActivity.class));
                break;
            case R.id.item_collection:
                startActivity(new Intent(getContext(), CollectionActivity.class));
                break;
            case R.id.item_help:
                startActivity(new Intent(getContext(), HelperActivity.class));
                break;
            case R.id.item_community_service:
                startActivity(new Intent(getContext(), CommunityServiceActivity.class));
                break;
            case R.id.item_about_app:
                startActivity(new Intent(getContext(), AboutActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Binding runs on the view returned by the base class, so the bound fields are set before
        // onActivityCreated uses them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners so the fragment no longer refers to the
        // destroyed view.
        unbinder.unbind();
    }
}
