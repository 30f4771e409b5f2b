/*
 * Builds a horizontal row of equal-width cells. Each cell is a RelativeLayout with a background
 * color and holds one AdItemView, which getButton finds again by index. The create factory sizes
 * the row for a list, and every resize writes the height into the static
 * ScreenState.lastViewHeight, which all instances share.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

@SuppressLint({"ViewConstructor"})
public class ButtonGroupView extends LinearLayout {
   public ButtonGroupView(Context context, int aButtonCount, AdStyle aStyle) {
      super(context);
      this.init(context, aButtonCount, aStyle);
   }

   // Use this factory rather than the constructor when the row goes into a list, because only the
   // factory sets AbsListView layout params, background and padding.
   public static ButtonGroupView create(Context context, int aButtonCount, AdStyle aStyle) {
      ButtonGroupView view = new ButtonGroupView(context, aButtonCount, aStyle);
      view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
      // A null style gets a fallback background and no padding. A non-null style gets its four
      // paddings and leaves the row's own background unset.
      if (aStyle == null) {
         view.setBackgroundColor(com.tnkfactory.ad.b.g.w);
      } else {
         view.setPadding(aStyle.paddingLeft, aStyle.paddingTop, aStyle.paddingRight, aStyle.paddingBottom);
      }

      return view;
   }

   @Override
   public void onSizeChanged(int w, int h, int oldw, int oldh) {
      // Every instance writes the same static field, so it holds the height of whichever row was
      // resized last.
      ScreenState.lastViewHeight = h;
   }

   public final void init(Context context, int aButtonCount, AdStyle aStyle) {
      for (int i = 0; i < aButtonCount; i++) {
         // With a base width of 10 and weight 1 on every cell, the leftover width is split evenly
         // between cells. The -2 height is WRAP_CONTENT.
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(10, -2);
         params.weight = 1.0F;
         // Cells after the first get a one-pixel left margin, which leaves a one-pixel gap between
         // neighbours.
         if (i > 0) {
            params.leftMargin = 1;
         }

         RelativeLayout relLayout = new RelativeLayout(context);
         relLayout.setLayoutParams(params);
         int color = 0;
         if (aStyle == null) {
            color = com.tnkfactory.ad.b.g.s.c;
         } else {
            color = aStyle.backgroundColor;
            // A style background of 0 counts as unset and falls back to the same default used for
            // a null style.
            if (color == 0) {
               color = com.tnkfactory.ad.b.g.s.c;
            }
         }

         relLayout.setBackgroundColor(color);
         View aiv = AdItemView.create(context, aStyle);
         // Item views are identified by 300 plus their index
         aiv.setId(300 + i);
         relLayout.addView(aiv);
         this.addView(relLayout);
      }

      this.setOrientation(HORIZONTAL);
   }

   public AdItemView getButton(int aIndex) {
      // findViewById searches this row's subtree, so an index with no matching cell gives null.
      return (AdItemView)this.findViewById(300 + aIndex);
   }
}
