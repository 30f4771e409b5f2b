package com.obnevan.main.Web.photoview;

import android.widget.ImageView;

/**
 * The zoom and pan handler of a PhotoView: the served PhotoView library's attacher, under the
 * name that this package's double-tap listener uses.
 */
public class PhotoViewAttacher extends uk.co.senab.photoview.PhotoViewAttacher {

    public PhotoViewAttacher(ImageView imageView) {
        super(imageView);
    }
}
