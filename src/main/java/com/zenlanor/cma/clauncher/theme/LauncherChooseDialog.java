package com.zenlanor.cma.clauncher.theme;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.zenlanor.cma.clauncher.bean.CheckLauncherBean.DataBean.ResultBean.CheckApplyBean;
import com.zenlanor.cma.clauncher.common.AppUtils;

import java.util.List;

import trend.infinix.theme.space.galaxy.interstellar.R;

/**
 * Dialog that lists the launchers from the apply list so the user can pick one.
 */
public final class LauncherChooseDialog extends Dialog {
    private Context   context;
    List<CheckApplyBean>  apps;
    private ListView  listView;
    LauncherSelectListener      callback;

    public LauncherChooseDialog(Context ctx, List<CheckApplyBean> list) {
        super(ctx, R.style.Common_Dialog_Style);
        context = ctx;
        apps = list;
        // The content is set first so that the findViewById lookups below can find their views.
        setContentView(R.layout.dialog_launcher_choose);
        ((ImageView)findViewById(R.id.dialog_cancel)).setOnClickListener(new LauncherChooseCancelListener(this));
        listView = (ListView)findViewById(R.id.launchList);
        listView.setOnItemClickListener(new LauncherItemClickListener(this));
        listView.setAdapter(new LauncherChooseAdapter(this, context, list));
    }

    @Override
    public final void show() {
        // The window is resized after super.show() on every show. 17 is Gravity.CENTER and -2 is
        // WRAP_CONTENT, and the width is 95% of the screen (a 720 px screen gives 684 px).
        super.show();
        Window window = getWindow();
        android.view.WindowManager.LayoutParams layoutparams = window.getAttributes();
        layoutparams.gravity = 17;
        layoutparams.width = (int)((float)AppUtils.getScreenWidth(context) * 0.95F);
        layoutparams.height = -2;
        window.setAttributes(layoutparams);
    }
}
