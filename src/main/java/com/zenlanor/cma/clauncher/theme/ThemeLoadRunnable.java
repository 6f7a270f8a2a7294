/*
 * Fills the theme preview from ThemeBitmapLoader with the wallpaper, the dock background and a row
 * of five dock icons. It then swaps the loading layout for the content and stops and detaches the
 * loading animation. It shows the load banner from the third open on, when the server enables it,
 * and bumps the open counter. It ends by calling onPreviewReady and then onPreviewShown.
 */
package com.zenlanor.cma.clauncher.theme;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenlanor.cma.clauncher.net.ServerConfig;

import java.util.List;

import trend.infinix.theme.space.galaxy.interstellar.R;

final class ThemeLoadRunnable implements Runnable {
    final ThemePreviewActivity activity;

    ThemeLoadRunnable(ThemePreviewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        // getInstance is called with the application context before each static getter, so the
        // loader is set up before any bitmap is read.
        ThemeBitmapLoader.getInstance(activity.getApplicationContext());
        activity.wallpaperLayout.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), ThemeBitmapLoader.getWallpaperBitmap()));
        ThemeBitmapLoader.getInstance(activity.getApplicationContext());
        activity.dockLayout.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), ThemeBitmapLoader.getDockBitmap()));
        ThemeBitmapLoader.getInstance(activity.getApplicationContext());
        List<Bitmap> icons = ThemeBitmapLoader.getIconBitmaps();
        // Slot 2 takes the centre icon and the other slots take icons[i + 8]: slots 0, 1, 3 and 4
        // read indexes 8, 9, 11 and 12. The list therefore needs at least 13 bitmaps.
        for (int i = 0; i < 5; i++) {
            ImageView imageview = new ImageView(activity);
            int iconWidth = activity.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
            int iconHeight = activity.getResources().getDimensionPixelSize(R.dimen.app_icon_size);
            // Each icon is app_icon_size square with weight 1, so the five icons share the dock
            // row evenly.
            imageview.setLayoutParams(new android.widget.LinearLayout.LayoutParams(iconWidth, iconHeight, 1.0F));
            if (i == 2) {
                ThemeBitmapLoader.getInstance(activity.getApplicationContext());
                imageview.setImageBitmap(ThemeBitmapLoader.getCenterIconBitmap());
            } else {
                imageview.setImageBitmap(icons.get(i + 8));
            }
            activity.dockIconLayout.addView(imageview);
        }

        activity.loadingLayout.setVisibility(View.GONE);
        activity.contentLayout.setVisibility(View.VISIBLE);
        activity.bottomLayout.setVisibility(View.VISIBLE);
        if (activity.loadingAnimView != null) {
            // The animation is stopped before the view is removed from its parent.
            activity.loadingAnimView.setAnimating(false);
            ((ViewGroup) activity.loadingAnimView.getParent()).removeView(activity.loadingAnimView);
        }
        // The count is read before it is incremented. The first open sees 0, the second 1 and the
        // third 2, so the banner can appear from the third open on.
        int openCount = com.zenlanor.cma.clauncher.prefs.PreferenceHelper.getInt("open_num");
        if (openCount >= 2 && ServerConfig.getInstance().isEnabled("load_banner"))
            activity.showLoadBanner();
        // The counter is incremented whether or not the banner was shown.
        com.zenlanor.cma.clauncher.prefs.PreferenceHelper.putInt("open_num", openCount + 1);
        // The colour has alpha 0x4D (77 of 255, about 30%), which lays a translucent black tint
        // over the theme background.
        activity.findViewById(R.id.theme_bg_rl).setBackgroundColor(Color.parseColor("#4D000000"));
        // The background scroll offset is reset to the origin before the preview callbacks run.
        activity.bgScrollView.setOffset(0.0F, 0.0F);
        activity.onPreviewReady();
        activity.onPreviewShown();
    }
}
