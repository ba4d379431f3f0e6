/*
 * Only inflates the area-code layout through a generic PageBinding; this class sets no listeners
 * itself.
 */
package com.chat.login.ui;

import c6.PageBinding;

import com.chat.base.base.WKBaseActivity;
import com.chat.login.R;

/**
 * Screen for choosing the phone number's area code; a chosen row is handled by MultiListener.
 */
public class ChooseAreaCodeActivity extends WKBaseActivity<PageBinding> {
    public static int initMarker;

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_choose_area_code_layout);
    }
}
