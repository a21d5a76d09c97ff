package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of one inflated layout: it holds the layout's views and hands out its root. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
