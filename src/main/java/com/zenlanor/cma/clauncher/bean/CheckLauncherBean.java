/*
 * Gson target for the check_launcher answer, built by reflection with no setters. The activity
 * offers launchers from checkApply that are installed for applying the theme, and uses
 * checkInstall's package name to request download info.
 */
package com.zenlanor.cma.clauncher.bean;

import java.util.List;

public class CheckLauncherBean {
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public static class DataBean {
		private int code;
		private ResultBean result;

		public int getCode() {
			return code;
		}

		public ResultBean getResult() {
			return result;
		}

		public static class ResultBean {
			private CheckInstallBean checkInstall;
			private List<CheckApplyBean> checkApply;

			public CheckInstallBean getCheckInstall() {
				return checkInstall;
			}

			public List<CheckApplyBean> getCheckApply() {
				return checkApply;
			}

			public static class CheckApplyBean {
				private String appName;
				private String packageName;

				public String getAppName() {
					return appName;
				}

				public String getPackageName() {
					return packageName;
				}
			}

			/**
			 * It adds nothing to CheckApplyBean, so checkInstall has the same appName and
			 * packageName shape as each checkApply entry.
			 */
			public static class CheckInstallBean extends CheckApplyBean {
			}
		}
	}
}
