/*
 * Reacts to media ad playback events for one activity by updating the stored playing id in
 * AdPrefs, reporting results and clicks, and starting worker threads. Completion and failure both
 * reset the playing id to 0. When AdMediaActivity.q is true and r and s are non-null, both also
 * issue another video ad request. After that, completion passes a CompletionCallback to h, while
 * failure finishes the activity. Showing an item records its id as the playing id, and a click
 * compares against that stored id.
 */
package unnamed;

import com.tnkfactory.ad.AdMediaActivity;
import com.tnkfactory.ad.ImageAdItem;

public class AdMediaActivityCallback implements MediaAdListener
{
    public final AdMediaActivity activity;

    public AdMediaActivityCallback(AdMediaActivity adMediaActivity)
    {
        activity = adMediaActivity;
    }

    /**
     * The second argument is ignored; this overload only delegates to the one-argument
     * constructor.
     */
    public AdMediaActivityCallback(AdMediaActivity adMediaActivity, AdMediaActivityAccess access)
    {
        this(adMediaActivity);
    }

    @Override
    public void onCompleted()
    {
        if (AdMediaActivity.l(activity) != null)
        {
            AdMediaActivity.l(activity).setResult(1);
        }
        AdPrefs.setPlayingId(activity, 0L);
        if (AdMediaActivity.q(activity) && AdMediaActivity.r(activity) != null && AdMediaActivity.s(activity) != null)
        {
            AdMediaActivity.s(activity).requestVideoAd(activity, AdMediaActivity.r(activity), AdMediaActivity.l(activity), true);
        }
        AdMediaActivity.h(activity).U(activity, AdMediaActivity.t(activity), new CompletionCallback(this));
    }

    @Override
    public void onFailed(int i)
    {
        if (AdMediaActivity.l(activity) != null)
        {
            AdMediaActivity.l(activity).setResult(0);
        }
        if (AdMediaActivity.q(activity) && AdMediaActivity.r(activity) != null && AdMediaActivity.s(activity) != null)
        {
            AdMediaActivity.s(activity).requestVideoAd(activity, AdMediaActivity.r(activity), AdMediaActivity.l(activity), true);
        }
        AdPrefs.setPlayingId(activity, 0L);
        activity.finish();
    }

    @Override
    public boolean onItemClicked(ImageAdItem imageadItem)
    {
        if (AdMediaActivity.l(activity) != null)
        {
            AdMediaActivity.l(activity).markClicked();
        }
        if (AdMediaActivity.r(activity) != null)
        {
            AdPrefs.sendClick(activity, AdMediaActivity.r(activity));
        }
        boolean flag;
        // Compared before the click thread starts, against the id stored by the last onItemShown.
        // For example, after item 42 is shown, clicking item 42 returns true and clicking any
        // other id returns false.
        if (imageadItem.b == AdPrefs.getPlayingId(activity))
        {
            flag = true;
        } else
        {
            flag = false;
        }
        (new ItemClickThread(this, imageadItem)).start();
        return flag;
    }
    
    @Override
    public void onItemShown(ImageAdItem imageadItem)
    {
        if (AdMediaActivity.l(activity) != null)
        {
            AdMediaActivity.l(activity).setActive(false);
        }
        // onItemClicked later compares against this id, and onCompleted and onFailed reset it to
        // 0.
        AdPrefs.setPlayingId(activity, imageadItem.b);
        (new ItemShowThread(this, imageadItem)).start();
    }
    
    @Override
    public void onItemLoaded(ImageAdItem ia)
    {
    }
}
