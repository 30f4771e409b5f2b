/*
 * Queries the device's shared MediaStore files table for images, videos or both, newest first, and
 * turns each row into an unselected GalleryVO. A single instance is handed out through
 * getInstance, which creates it lazily under a class lock; the helper keeps no other state.
 */
package com.obnevan.main.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.loader.content.CursorLoader;

import java.util.ArrayList;
import java.util.List;

public class GalleryHelper {
	
	public static GalleryHelper instance;
	public static GalleryHelper getInstance(){
		if(instance==null){
			synchronized (GalleryHelper.class) {
				if(instance==null){
					instance = new GalleryHelper();
				}
			}
		}
		return instance;
	}
	
	private GalleryHelper(){}
    /**
     * The two counts only switch a media type on when above zero; they do not cap how many rows
     * come back.
     */
    public List<GalleryVO> loadGalleryItems(Context context, int imagesCount, int videoCount) {
        ArrayList<GalleryVO> item = new ArrayList<GalleryVO>();
        String[] projection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.DURATION};
        String selection = "";
        StringBuilder sb = new StringBuilder();

        if(imagesCount > 0)
            sb.append(MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        
        // With both types on, the conditions are joined with or, so either type matches.
        if(videoCount > 0)
        {
            if(sb.length() > 0)
                sb.append(" or ");
            sb.append(MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        }

        selection = sb.toString();

        String sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " desc";
       
        Uri images = MediaStore.Files.getContentUri("external");
        CursorLoader cl = new CursorLoader(context, images, projection, selection,null, sortOrder);
        
        // loadInBackground runs the query on the calling thread, so this method blocks until the
        // query finishes.
        Cursor photoCursor = cl.loadInBackground();
        
        if(photoCursor != null && photoCursor.getCount() > 0){
            while (photoCursor.moveToNext()) {
                GalleryVO gvo = new GalleryVO();
                gvo.setPath(photoCursor.getString(photoCursor.getColumnIndex(projection[0])));
                gvo.setMediaType(photoCursor.getInt(photoCursor.getColumnIndex(projection[1])));
                // The duration column is read in milliseconds; the setter stores whole seconds.
                gvo.setDurationSeconds(photoCursor.getLong(photoCursor.getColumnIndex(projection[2])));
                gvo.setSelectionOrder(0);
				item.add(gvo);
            }
		}
        // The cursor is closed whether or not it had rows; a null or empty cursor yields an empty
        // list.
        if(photoCursor != null)
            photoCursor.close();
        return item;
	}

}
