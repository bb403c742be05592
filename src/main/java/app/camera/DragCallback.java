/*
 * Drag callback shared by two sheet kinds and chosen by mode: mode 0 casts owner to
 * BottomSheetBehavior and handles vertical drags, and other modes cast it to SideSheetBehavior and
 * handle horizontal drags. A mismatched owner makes every override throw ClassCastException.
 * tryCaptureView decides whether a touched view may be dragged, the clamp methods bound its
 * movement, onViewPositionChanged passes the new position to the sheet, and onViewReleased chooses
 * a target state for the sheet to settle into. getViewHorizontalDragRange tests mode == 1 exactly,
 * so a mode other than 0 or 1 gets the superclass range there but side-sheet handling everywhere
 * else.
 */
package app.camera;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

import app.adapter.CallbackAdapter;
import layout.LayoutBehavior;
import app.context.AbstractComponentBase;

public final class DragCallback extends drag.ResourceDrawables {

  public DragCallback(LayoutBehavior obj, int i) {
    this.mode = i;
    this.owner = obj;
  }

  @Override
  public final void onViewDragStateChanged(int i) {
    // Only drag state 1 is acted on, and only when the sheet's flag is set; every other state is
    // ignored.
    if (this.mode != 0) {
      if (i == 1) {
        SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
        if (sideSheetBehavior.g) {
          sideSheetBehavior.s(1);
        }
      }
    } else {
      if (i == 1) {
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.owner;
        if (bottomSheetBehavior.K) {
          bottomSheetBehavior.B(1);
        }
      }
    }
  }

  @Override
  public final void onViewPositionChanged(View view, int left, int top) {
    if (this.mode != 0) {
      SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
      Reference reference = sideSheetBehavior.p;
      View coplanarView;
      // The view is held by a Reference, which may be absent or already cleared, so both cases
      // become null and skip the margin update.
      if (reference != null) {
        coplanarView = (View) reference.get();
      } else {
        coplanarView = null;
      }
      if (coplanarView != null) {
        ViewGroup.MarginLayoutParams layoutParams =
            (ViewGroup.MarginLayoutParams) coplanarView.getLayoutParams();
        if (layoutParams != null) {
          CallbackAdapter adapter = sideSheetBehavior.a;
          int viewLeft = view.getLeft();
          view.getRight();
          int edge = ((SideSheetBehavior) adapter.target).m;
          // When the sheet's left edge is at or left of m, the right margin becomes the overlap;
          // with m = 1080 and left = 900 it is 180. Otherwise the old margin is kept but still
          // reapplied.
          if (viewLeft <= edge) {
            layoutParams.rightMargin = edge - viewLeft;
          }
          coplanarView.setLayoutParams(layoutParams);
        }
      }
      Set set = sideSheetBehavior.t;
      if (!set.isEmpty()) {
        CallbackAdapter adapter = sideSheetBehavior.a;
        int edge = ((SideSheetBehavior) adapter.target).m;
        adapter.getAvailableSpace();
        Iterator it = set.iterator();
        if (it.hasNext()) {
          throw com.welriren.mobilebanking.controllers.adapter.Payments.TextUtils.unexpectedElement(it);
        }
      }
      return;
    } else {
      ((BottomSheetBehavior) this.owner).u(top);
      return;
    }
  }

  @Override
  public final void onViewReleased(View view, float xVelocity, float yVelocity) {
    if (this.mode != 0) {
      SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
      CallbackAdapter adapter = sideSheetBehavior.a;
      // State 3 is the default and is kept for any negative xVelocity; each branch below can only
      // switch it to 5.
      int i = 3;
      if (!(xVelocity < 0.0f)) {
        float right = (float) view.getRight();
        SideSheetBehavior sheet = (SideSheetBehavior) adapter.target;
        if (Math.abs((sheet.k * xVelocity) + right) > 0.5f) {
          if (Math.abs(xVelocity) > Math.abs(yVelocity) && yVelocity > 500
              || view.getLeft() > (sheet.m - adapter.getAvailableSpace()) / 2) {
            i = 5;
          }
        } else if (xVelocity == 0.0f || !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
          int left = view.getLeft();
          // Picks 5 when the left edge is at least as close to m as to the available space; a tie
          // also picks 5.
          if (Math.abs(left - adapter.getAvailableSpace()) >= Math.abs(left - sheet.m)) {
            i = 5;
          }
        } else {
          i = 5;
        }
      }
      sideSheetBehavior.u(i, view, true);
    } else {
      // State 6 is the default. An upward fling (negative yVelocity) becomes 3 when flag b is set,
      // or when top is at or above E.
      int i = 6;
      BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.owner;
      if (!(yVelocity < 0.0f)) {
        if (bottomSheetBehavior.I && bottomSheetBehavior.C(view, yVelocity)) {
          if (!(Math.abs(xVelocity) < Math.abs(yVelocity)) || !(yVelocity > bottomSheetBehavior.d)) {
            int top = view.getTop();
            int limit = bottomSheetBehavior.T;
            if (top <= (bottomSheetBehavior.x() + limit) / 2) {
              if (bottomSheetBehavior.b
                  || Math.abs(view.getTop() - bottomSheetBehavior.x())
                  < Math.abs(view.getTop() - bottomSheetBehavior.E)) {
                i = 3;
              }
            } else {
              i = 5;
            }
          } else {
            i = 5;
          }
        } else if (yVelocity != 0.0f && !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
          if (bottomSheetBehavior.b) {
            i = 4;
          } else {
            int top = view.getTop();
            if (!(Math.abs(top - bottomSheetBehavior.E) < Math.abs(top - bottomSheetBehavior.G))) {
              i = 4;
            }
          }
        } else {
          // A slow or mostly horizontal release snaps to the nearer position. Without b, with E =
          // 500 and G = 1000: top = 300 gives 3, because 300 < |300 - 1000|; top = 800 gives 4,
          // because |800 - 500| = 300 is not below |800 - 1000| = 200.
          int top = view.getTop();
          if (bottomSheetBehavior.b) {
            if (Math.abs(top - bottomSheetBehavior.D) < Math.abs(top - bottomSheetBehavior.G)) {
              i = 3;
            } else {
              i = 4;
            }
          } else {
            int halfOffset = bottomSheetBehavior.E;
            if (top < halfOffset) {
              if (top < Math.abs(top - bottomSheetBehavior.G)) {
                i = 3;
              }
            } else if (!(Math.abs(top - halfOffset) < Math.abs(top - bottomSheetBehavior.G))) {
              i = 4;
            }
          }
        }
      } else if (!bottomSheetBehavior.b) {
        int top = view.getTop();
        System.currentTimeMillis();
        if (top <= bottomSheetBehavior.E) {
          i = 3;
        }
      } else {
        i = 3;
      }
      bottomSheetBehavior.D(i, view, true);
    }
  }

  @Override
  public int getViewHorizontalDragRange(View view) {
    if (this.mode == 1) {
      return ((SideSheetBehavior) this.owner).m;
    } else {
      return super.getViewHorizontalDragRange(view);
    }
  }

  @Override
  public int getViewVerticalDragRange() {
    int i;
    if (this.mode != 0) {
      return super.getViewVerticalDragRange();
    }
    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.owner;
    if (bottomSheetBehavior.I) {
      i = bottomSheetBehavior.T;
    } else {
      i = bottomSheetBehavior.G;
    }
    return i;
  }

  @Override
  public final boolean tryCaptureView(View view, int pointerId) {
    if (this.mode != 0) {
      SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
      int state = sideSheetBehavior.h;
      boolean captured = false;
      if (state != 1) {
        Reference viewReference = sideSheetBehavior.o;
        if (viewReference != null && viewReference.get() == view) {
          captured = true;
        }
      }
      return captured;
    } else {
      BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.owner;
      int state = bottomSheetBehavior.L;
      boolean captured = false;
      // Capture is refused while the state is 1 or while a0 is set; otherwise it succeeds only for
      // the view the sheet references.
      if (state != 1 && !bottomSheetBehavior.a0) {
        // In state 3, for the tracked pointer, a referenced child that can still scroll up blocks
        // capture, so the inner content scrolls before the sheet moves.
        if (state == 3 && bottomSheetBehavior.Y == pointerId) {
          Reference scrollingReference = bottomSheetBehavior.V;
          View scrollingChild;
          if (scrollingReference != null) {
            scrollingChild = (View) scrollingReference.get();
          } else {
            scrollingChild = null;
          }
          if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
            return captured;
          }
        }
        System.currentTimeMillis();
        Reference viewReference = bottomSheetBehavior.U;
        if (viewReference != null && viewReference.get() == view) {
          captured = true;
        }
      }
      return captured;
    }
  }

  @Override
  public final int clampViewPositionHorizontal(View view, int left) {
    if (this.mode != 0) {
      SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.owner;
      // The horizontal position is limited by passing the available space and m to clamp; the
      // bottom sheet returns its current left instead, so it never moves sideways.
      return AbstractComponentBase.clamp(left, sideSheetBehavior.a.getAvailableSpace(), sideSheetBehavior.m);
    } else {
      return view.getLeft();
    }
  }

  @Override
  public final int clampViewPositionVertical(View view, int top) {
    if (this.mode != 0) {
      return view.getTop();
    } else {
      // The vertical position is bounded by x() and the drag range; the side sheet keeps its
      // current top, so it never moves vertically.
      return AbstractComponentBase.clamp(top, ((BottomSheetBehavior) this.owner).x(), getViewVerticalDragRange());
    }
  }

  public final int mode;

  public final LayoutBehavior owner;
}
