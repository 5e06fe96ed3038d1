/*
 * Binds PicturePreviewActivity's views from a root view, wires its two clickable views to
 * onViewClicked, and undoes both in unbind. Each lookup fails if the id is missing or the view has
 * another type. The two clickable views are also kept in fields so unbind can detach their
 * listeners.
 */
package com.quatevex.erpcashier.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatevex.erpcashier.BaseCommonActivity_ViewBinding;
import com.quatevex.erpcashier.R;

public class PicturePreviewActivity_ViewBinding extends BaseCommonActivity_ViewBinding {
    private PicturePreviewActivity target;

    private View view2131296823;
    private View view2131297153;

    @UiThread
    public PicturePreviewActivity_ViewBinding(PicturePreviewActivity target) {
        // With no root given, the lookups run against the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PicturePreviewActivity_ViewBinding(final PicturePreviewActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.left_back, "field 'mLeftBack' and method 'onViewClicked'");
        target.mLeftBack = Utils.castView(view, R.id.left_back, "field 'mLeftBack'", ImageButton.class);
        view2131296823 = view;
        // A debouncing listener filters rapid repeat taps before forwarding the view to
        // onViewClicked, which switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mPictureTitle = Utils.findRequiredViewAsType(source, R.id.picture_title, "field 'mPictureTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_album, "field 'mRightAlbum' and method 'onViewClicked'");
        target.mRightAlbum = Utils.castView(view, R.id.right_album, "field 'mRightAlbum'", ImageView.class);
        view2131297153 = view;
        // Same forwarding as the back button; onViewClicked tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
        target.mPreviewView = Utils.findRequiredViewAsType(source, R.id.preview_view, "field 'mPreviewView'", ImageView.class);
    }

    @Override
    public void unbind() {
        PicturePreviewActivity target = this.target;
        // A second unbind call throws, because target is cleared before the fields are reset.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mLeftBack = null;
        target.mPictureTitle = null;
        target.mRightAlbum = null;
        target.mRlTitle = null;
        target.mPreviewView = null;

        // Removing the listeners detaches the anonymous listener objects, which hold the activity,
        // from the views.
        view2131296823.setOnClickListener(null);
        view2131296823 = null;
        view2131297153.setOnClickListener(null);
        view2131297153 = null;

        // The base binding is released last, after this class's own fields and listeners.
        super.unbind();
    }
}
