/*
 * Static factories and lookups for building Android views in code. Each create method makes one
 * view of its kind from the context and passes it to applyLayout. applyLayout sets layout params
 * only when they are non-null and sets the id only when it is positive, so passing null or 0 keeps
 * the defaults. The find methods return null for a null activity or parent instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tnkfactory.ad.fw;

public class ViewUtils2
{
  public static View findViewInActivity(Activity activity, int id)
  {
    View view = null;
    if (activity != null) {
      // findViewById also returns null when no view in the activity's hierarchy has this id, so a
      // null result covers both cases.
      view = activity.findViewById(id);
    }
    return view;
  }
  
  public static View findViewInView(View parent, int id)
  {
    View view = null;
    if (parent != null) {
      // The search includes the parent itself, so it is returned when its own id matches.
      view = parent.findViewById(id);
    }
    return view;
  }
  
  public static ImageView createImageView(Context context, ViewGroup.LayoutParams params, int id)
  {
    // No image or scale type is set, so the caller supplies the content after creation.
    ImageView imageView = new ImageView(context);
    





    applyLayout(imageView, params, id);
    
    return imageView;
  }
  
  // Sets the layout params if given and the id if positive.
  public static void applyLayout(View view, ViewGroup.LayoutParams params, int id)
  {
    // A null view returns with no effect.
    if (view == null) {
      return;
    }
    if (params != null) {
      view.setLayoutParams(params);
    }
    // Ids of 0 or below are skipped: id 5 is applied, while 0 and View.NO_ID (-1) leave the view's
    // current id in place.
    if (id > 0) {
      view.setId(id);
    }
  }
  
  public static TextView createTextView(Context context, ViewGroup.LayoutParams params, int id)
  {
    // No text, size or color is applied, so the view keeps the platform defaults.
    TextView textView = new TextView(context);
    






    applyLayout(textView, params, id);
    
    return textView;
  }
  
  public static Button createButton(Context context, ViewGroup.LayoutParams params, int id)
  {
    Button button = new Button(context);
    






    applyLayout(button, params, id);
    
    return button;
  }
  
  public static ImageButton createImageButton(Context context, ViewGroup.LayoutParams params, int id)
  {
    ImageButton imageButton = new ImageButton(context);
    





    applyLayout(imageButton, params, id);
    
    return imageButton;
  }
  
  public static ListView createListView(Context context, ViewGroup.LayoutParams params, int id)
  {
    // No adapter is attached, so the list shows nothing until the caller sets one.
    ListView listView = new ListView(context);
    






    applyLayout(listView, params, id);
    
    return listView;
  }
  
  public static GridView createGridView(Context context, ViewGroup.LayoutParams params, int id)
  {
    // Neither an adapter nor a column count is set, so GridView's defaults apply until the caller
    // configures them.
    GridView gridView = new GridView(context);
    






    applyLayout(gridView, params, id);
    
    return gridView;
  }
  
  public static ProgressBar createProgressBar(Context context, ViewGroup.LayoutParams params, int id)
  {
    // Uses the three-argument constructor with the inverse progress-bar style attribute. Every
    // other factory here uses the one-argument constructor.
    ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleInverse);
    






    applyLayout(progressBar, params, id);
    
    return progressBar;
  }
  
  public static WebView createWebView(Context context, ViewGroup.LayoutParams params, int id)
  {
    WebView webView = new WebView(context);
    






    applyLayout(webView, params, id);
    
    return webView;
  }
  
  public static fw createCustomView(Context context, ViewGroup.LayoutParams params, int id)
  {
    fw customView = new fw(context);
    






    applyLayout(customView, params, id);
    
    return customView;
  }
  
  public static RelativeLayout createRelativeLayout(Context context, ViewGroup.LayoutParams params, int id)
  {
    RelativeLayout relativeLayout = new RelativeLayout(context);
    






    applyLayout(relativeLayout, params, id);
    
    return relativeLayout;
  }
  
  public static LinearLayout createLinearLayout(Context context, ViewGroup.LayoutParams params, int id)
  {
    // No orientation is set, so the layout keeps the platform default of horizontal.
    LinearLayout linearLayout = new LinearLayout(context);
    






    applyLayout(linearLayout, params, id);
    
    return linearLayout;
  }
  
  public static View createView(Context context, ViewGroup.LayoutParams params, int id)
  {
    // A plain View with no content of its own, so params and id are its only setup.
    View view = new View(context);
    






    applyLayout(view, params, id);
    
    return view;
  }
}
