/*
 * Holds the inflated draw-type layout and its six required child views as final fields, so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. Bind can also wrap a view inflated elsewhere; it looks up each child by ID and then calls
 * the private constructor. A binding stays tied to the one view tree it was built from.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrevia.stl.R;

public final class LayoutDrawTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RecyclerView availableTime;

  @NonNull
  public final CardView draw;

  @NonNull
  public final ImageView drawIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout type;

  /**
   * Private, so instances come only from bind, and only after every child lookup has succeeded.
   */
  private LayoutDrawTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull RecyclerView availableTime, @NonNull CardView draw, @NonNull ImageView drawIcon,
      @NonNull TextView title, @NonNull LinearLayout type) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.availableTime = availableTime;
    this.draw = draw;
    this.drawIcon = drawIcon;
    this.title = title;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater size the root with the parent's layout
    // parameters without attaching it. Attaching happens in the next step only when asked, and
    // then parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_draw_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and control breaks out of
    // this block, id still holds the ID that failed; the lookups stop at the first missing view.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.available_time;
      RecyclerView availableTime = ViewBindings.findChildViewById(rootView, id);
      if (availableTime == null) {
        break missingId;
      }

      id = R.id.draw;
      CardView draw = ViewBindings.findChildViewById(rootView, id);
      if (draw == null) {
        break missingId;
      }

      id = R.id.draw_icon;
      ImageView drawIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      LinearLayout type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException
      // instead of the missing-view error.
      return new LayoutDrawTypeBinding((ConstraintLayout) rootView, arrow, availableTime, draw,
          drawIcon, title, type);
    }
    // getResourceName turns the numeric ID into a readable name; a missing arrow view gives a name
    // ending in id/arrow, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
