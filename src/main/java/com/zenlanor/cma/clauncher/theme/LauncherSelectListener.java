/*
 * Receives the launcher picked in the chooser; the preview activity implements it.
 */
package com.zenlanor.cma.clauncher.theme;

import com.zenlanor.cma.clauncher.bean.CheckLauncherBean.DataBean.ResultBean.CheckApplyBean;

interface LauncherSelectListener {
	void onLauncherSelected(CheckApplyBean launcher);
}
