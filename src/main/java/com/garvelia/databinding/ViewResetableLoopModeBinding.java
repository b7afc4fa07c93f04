/*
 * Implements ViewBinding with no view fields; its getRoot always returns null.
 */
package com.garvelia.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewResetableLoopModeBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
