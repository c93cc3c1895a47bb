/*
 * A popup that inflates popup_album_edit and slides vertically on show and dismiss. Each animation
 * runs for 600 ms on the displayed view, moving between its resting place and a point 35% of the
 * popup's height below it.
 */
package com.welvaria.app.ui.me;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import com.welvaria.app.R;
import com.welvaria.app.ui.me.adapter.AlbumCollectionListAdapter;

import razerdp.basepopup.BasePopupWindow;

public class PopAlbumEdit extends BasePopupWindow {
    private Context context;
    private RecyclerView rv;
    private AlbumCollectionListAdapter mCollectAdapter;

    public PopAlbumEdit(Context context) {
        super(context);
        this.context = context;
        // Lets content draw past the popup's bounds, for example while the overshoot carries it
        // above its resting position.
        setClipChildren(false);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_album_edit);
    }

    /**
     * 进入动画
     *
     * @return
     */
    @Override
    protected android.animation.Animator onCreateShowAnimator() {
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(getDisplayAnimateView()
                , "translationY", getHeight() * 0.35f, 0).setDuration(600);
        // A tension of 6 makes the view pass its resting point and spring back before it settles.
        showAnimator.setInterpolator(new OvershootInterpolator(6.0f));
        return showAnimator;
    }

    @Override
    protected android.animation.Animator onCreateDismissAnimator() {

        ObjectAnimator dismissAnimator = ObjectAnimator.ofFloat(getDisplayAnimateView()
                , "translationY", 0, getHeight() * 0.35f).setDuration(600);
        // With negative tension the curve first dips below 0, to about -0.2 at a tenth of the
        // time, so the view rises slightly before it drops away.
        dismissAnimator.setInterpolator(new OvershootInterpolator(-6.0f));
        return dismissAnimator;
    }
}
