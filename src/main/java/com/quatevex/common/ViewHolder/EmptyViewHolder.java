/*
 * Binds a placeholder layout for empty or failed screens: the constructor looks up an image,
 * title, subtitle and button once, and bind() copies a BaseEmptyViewModel onto them. Each view is
 * shown only when its resource id field in the model is positive, and is collapsed with GONE
 * otherwise. A model can therefore leave any part out by keeping that field at zero. The image and
 * button also carry the model's type under a tag key, so a click handler can read which empty
 * state was shown.
 */
package com.quatevex.common.ViewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatevex.common.R;
import com.quatevex.common.ViewModel.BaseEmptyViewModel;

public class EmptyViewHolder {

    private View itemView;

    public ImageView imageView;
    public TextView titleTextView;
    public TextView subtitleTextView;
    public Button button;

    public EmptyViewHolder(View view) {
        itemView = view;
        imageView = (ImageView) view.findViewById(R.id.empty_view_imageView);
        titleTextView = (TextView) view.findViewById(R.id.empty_view_titleTextView);
        subtitleTextView = (TextView) view.findViewById(R.id.empty_view_subtitleTextView);
        button = (Button) view.findViewById(R.id.empty_view_button);
    }

    /**
     * Can be called again to rebind. For example, a model with a title id and image 0 shows the
     * title and collapses the image.
     */
    public void bind(BaseEmptyViewModel baseEmptyViewModel) {
        if (baseEmptyViewModel.image > 0) {
            imageView.setImageResource(baseEmptyViewModel.image);
            imageView.setVisibility(View.VISIBLE);
            // The tag is only written when the image is shown, so a hidden image keeps whatever
            // tag an earlier bind gave it.
            imageView.setTag(R.id.tag_empty_view_type, baseEmptyViewModel.type);
        } else {
            imageView.setVisibility(View.GONE);
        }
        if (baseEmptyViewModel.title > 0) {
            titleTextView.setText(baseEmptyViewModel.title);
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
        if (baseEmptyViewModel.subtitle > 0) {
            subtitleTextView.setText(baseEmptyViewModel.subtitle);
            subtitleTextView.setVisibility(View.VISIBLE);
        } else {
            subtitleTextView.setVisibility(View.GONE);
        }
        if (baseEmptyViewModel.buttonTitle > 0) {
            button.setText(baseEmptyViewModel.buttonTitle);
            button.setVisibility(View.VISIBLE);
            button.setTag(R.id.tag_empty_view_type, baseEmptyViewModel.type);
        } else {
            button.setVisibility(View.GONE);
        }
    }
}
