/*
 * A dialog that lists launcher apps from a CheckApplyBean list. The constructor inflates the
 * layout, wires the cancel button and the row-click listener, and attaches an adapter over the
 * same list. show then resizes the window each time it is called.
 */
package com.zenlanor.cma.clauncher.theme;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.zenlanor.cma.clauncher.bean.CheckLauncherBean.DataBean.ResultBean.CheckApplyBean;
import com.zenlanor.cma.clauncher.common.AppUtils;

import java.util.List;

import trend.infinix.theme.space.galaxy.interstellar.R;

public final class LauncherChooseDialog extends Dialog {
    private Context   context;
    List<CheckApplyBean>  apps;
    private ListView  listView;
    LauncherSelectListener      callback;

    public LauncherChooseDialog(Context ctx, List<CheckApplyBean> list) {
        super(ctx, R.style.Common_Dialog_Style);
        context = ctx;
        apps = list;
        // The content view must be set before the findViewById calls below; they look up views in
        // this layout.
        setContentView(R.layout.dialog_launcher_choose);
        findViewById(R.id.dialog_cancel).setOnClickListener(new LauncherChooseCancelListener(this));
        listView = (ListView)findViewById(R.id.launchList);
        listView.setOnItemClickListener(new LauncherItemClickListener(this));
        // The adapter receives the same list stored in apps, so rows and the dialog refer to the
        // same items.
        listView.setAdapter(new LauncherChooseAdapter(this, context, list));
    }

    @Override
    public final void show() {
        // The window is resized after super.show() on every show. The width is 95% of the screen
        // (a 720 px screen gives 684 px).
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutparams = window.getAttributes();
        layoutparams.gravity = Gravity.CENTER;
        layoutparams.width = (int)(AppUtils.getScreenWidth(context) * 0.95F);
        // The height follows the list content instead of a fixed size.
        layoutparams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutparams);
    }
}
