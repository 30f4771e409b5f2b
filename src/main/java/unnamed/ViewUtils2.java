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

/**
 * Factories that build a platform view and pass it to applyLayout; all accept null layout params.
 */
public class ViewUtils2
{
  /**
   * A null activity gives null rather than throwing, as does an id not found in its hierarchy.
   */
  public static View findViewInActivity(Activity paramActivity, int paramInt)
  {
    View localView = null;
    if (paramActivity != null) {
      localView = paramActivity.findViewById(paramInt);
    }
    return localView;
  }
  
  /**
   * Same contract for a view: null in, null out. The search covers the view and its descendants.
   */
  public static View findViewInView(View paramView, int paramInt)
  {
    View localView = null;
    if (paramView != null) {
      localView = paramView.findViewById(paramInt);
    }
    return localView;
  }
  
  /**
   * Null params leave the view's default layout, and an id of 0 or less leaves it without an id.
   */
  public static ImageView createImageView(Context paramContext, ViewGroup.LayoutParams paramLayoutParams, int paramInt)
  {
    ImageView localImageView = new ImageView(paramContext);
    





    applyLayout(localImageView, paramLayoutParams, paramInt);
    
    return localImageView;
  }
  
  // Sets the layout params if given and the id if positive.
  public static void applyLayout(View paramView, ViewGroup.LayoutParams paramLayoutParams, int paramInt)
  {
    // A null view is ignored, so callers need not check factory results first.
    if (paramView == null) {
      return;
    }
    if (paramLayoutParams != null) {
      paramView.setLayoutParams(paramLayoutParams);
    }
    // Ids of 0 or below, including View.NO_ID (-1), are never set.
    if (paramInt > 0) {
      paramView.setId(paramInt);
    }
  }
  
  public static TextView createTextView(Context paramContext, ViewGroup.LayoutParams paramLayoutParams, int paramInt)
  {
    TextView localTextView = new TextView(paramContext);
    






    applyLayout(localTextView, paramLayoutParams, paramInt);
    
    return localTextView;
  }
  
  public static Button createButton(Context paramContext, ViewGroup.LayoutParams paramLayoutParams, int paramInt)
  {
    Button localButton = new Button(paramContext);
    






    applyLayout(localButton, paramLayoutParams, paramInt);
    
    return localButton;
  }
  
  public static ImageButton createImageButton(Context paramContext, ViewGroup.LayoutParams paramLayoutParams, int paramInt)
  {
    ImageButton localImageButton = new ImageButton(paramContext);
    





    applyLayout(localImageButton, paramLayoutParams, paramInt);
    
    return localImageButton;
  }
  
  public static ListView createListView(Context paramContext, ViewGroup.LayoutParams paramLayoutParams, int paramInt)
  {
    ListView localListView = new ListView(paramContext);
    






    applyLayout(localListView, paramLayoutParams, paramInt);
    
    return localListView;
  }
  
  public static GridView createGridView(Context paramContext, ViewGroup.LayoutParams paramLayoutParams, int paramInt)
  {
    GridView localGridView = new GridView(paramContext);
    






    applyLayout(localGridView, paramLayoutParams, paramInt);
    
    return localGridView;
  }
  
  public static ProgressBar createProgressBar(Context paramContext, ViewGroup.LayoutParams paramLayoutParams, int paramInt)
  {
    // Passes no attribute set and uses the inverse progress bar style as the default style.
    ProgressBar localProgressBar = new ProgressBar(paramContext, null, android.R.attr.progressBarStyleInverse);
    






    applyLayout(localProgressBar, paramLayoutParams, paramInt);
    
    return localProgressBar;
  }
  
  public static WebView createWebView(Context paramContext, ViewGroup.LayoutParams paramLayoutParams, int paramInt)
  {
    // A WebView must be created and used on the UI thread.
    WebView localWebView = new WebView(paramContext);
    






    applyLayout(localWebView, paramLayoutParams, paramInt);
    
    return localWebView;
  }
  
  public static fw createCustomView(Context paramContext, ViewGroup.LayoutParams paramLayoutParams, int paramInt)
  {
    fw localCustomView = new fw(paramContext);
    






    applyLayout(localCustomView, paramLayoutParams, paramInt);
    
    return localCustomView;
  }
  
  public static RelativeLayout createRelativeLayout(Context paramContext, ViewGroup.LayoutParams paramLayoutParams, int paramInt)
  {
    RelativeLayout localRelativeLayout = new RelativeLayout(paramContext);
    






    applyLayout(localRelativeLayout, paramLayoutParams, paramInt);
    
    return localRelativeLayout;
  }
  
  public static LinearLayout createLinearLayout(Context paramContext, ViewGroup.LayoutParams paramLayoutParams, int paramInt)
  {
    LinearLayout localLinearLayout = new LinearLayout(paramContext);
    






    applyLayout(localLinearLayout, paramLayoutParams, paramInt);
    
    return localLinearLayout;
  }
  
  public static View createView(Context paramContext, ViewGroup.LayoutParams paramLayoutParams, int paramInt)
  {
    View localView = new View(paramContext);
    






    applyLayout(localView, paramLayoutParams, paramInt);
    
    return localView;
  }
}
