/*
 * Backs the list in LauncherChooseDialog with one row per CheckApplyBean, binding the app name
 * into each row. Rows are recycled: a holder is created when a row is first inflated, stored as
 * the view's tag, and read back when the list reuses that row.
 */
package com.zenlanor.cma.clauncher.theme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlanor.cma.clauncher.bean.CheckLauncherBean.DataBean.ResultBean.CheckApplyBean;

import java.util.List;

import trend.infinix.theme.space.galaxy.interstellar.R;

final class LauncherChooseAdapter extends BaseAdapter {
    private Context           context;
    private List<CheckApplyBean>          apps;
    private LayoutInflater    inflater;
    /**
     * The owning dialog, kept alongside the context and list passed in by its constructor.
     */
    final LauncherChooseDialog dialog;

    public LauncherChooseAdapter(LauncherChooseDialog dialog, Context ctx, List<CheckApplyBean> list) {
        super();
        this.dialog = dialog;
        context = ctx;
        apps = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        // The list must be non-null, since its size is used directly as the row count.
        return apps.size();
    }

    @Override
    public final Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell rows apart.
        return 0L;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup) {
        LauncherViewHolder holder;
        if (view == null) {
            // The holder must stay as the row's tag, because recycled rows are cast back to it
            // below.
            holder = new LauncherViewHolder(this);
            // The row is inflated with a null parent, so the adapter does not attach it itself;
            // the list adds it.
            view = inflater.inflate(R.layout.item_dialog_launcher_choose, null);
            holder.icon = (ImageView)view.findViewById(R.id.launcherIv);
            holder.name = (TextView)view.findViewById(R.id.launcherTv);
            view.setTag(holder);
        } else {
            holder = (LauncherViewHolder)view.getTag();
        }
        CheckApplyBean bean = apps.get(position);
        // Each bind overwrites the recycled row's name with the bean at this position.
        holder.name.setText(bean.getAppName());
        return view;
    }
}
