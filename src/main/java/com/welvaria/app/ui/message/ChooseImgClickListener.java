/*
 * Debounced click listener that opens ChatActivity's image picker through chooseImg; it keeps the
 * binding and the activity it was built with.
 */
package com.welvaria.app.ui.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChooseImgClickListener extends DebouncingOnClickListener {
  final ChatActivity_ViewBinding binding;

  final ChatActivity target;

  ChooseImgClickListener(ChatActivity_ViewBinding binding, ChatActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View v) {
    target.chooseImg();
  }
}
