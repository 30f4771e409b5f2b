/*
 * Shows one photo so the user can rotate it, pass it to an external crop activity, then save it as
 * a JPEG and return the saved path to the caller. The image comes from the launching intent's data
 * URI, which is resolved to a file path, corrected for EXIF orientation and scaled to fit the
 * display. Without a URI it comes from a bitmap passed in the extras. The bitmap field is the one
 * shared image: rotate and the crop result replace it, save reads it on a worker thread, and
 * onDestroy recycles it. Cropping makes a round trip through fixed-name files in external storage.
 */
package com.obnevan.productDetail;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.obnevan.R;
import com.obnevan.common.lib.Log;
import com.obnevan.main.mobilelive.util.DisplayHelper;
import com.obnevan.main.mobilelive.util.SoftKeyboardHelper;
import com.obnevan.main.mobilelive.validate.MobileLiveValidateHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import o.s;

/**
 * 
 * 이미지 자르기 화면
 *
 */
public class ProductDetailCropActivity extends Activity {
	
	/**
	 * Links the crop launch in cropImage to the check in onActivityResult; results with any other
	 * request code are ignored there.
	 */
	private static final int REQUEST_CODE_CROP = 201;
	private static final String TAG = DisplayHelper.IiIIIiIiiIi("");
	ImageView imageView;
	/**
	 * The image currently on screen; every rotate, crop result and save reads or replaces this one
	 * reference.
	 */
	Bitmap bitmap;
	Uri imageUri;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.activity_product_crop_image);
		
		imageView = (ImageView) findViewById(R.id.image);
		
		Intent it = getIntent();
		
		// uri가 없으면 extras의 bitmap을 사용
		imageUri = it.getData();
		if (imageUri == null ){
			bitmap = it.getExtras().getParcelable(DisplayHelper.IiIIIiIiiIi(""));
		} else{
			// The URI is resolved to a file path because the EXIF reader and the bounds and decode
			// helpers all take a path.
			String _path = getRealPathFromUri(imageUri);
			Log.d(MobileLiveValidateHelper.IiIIIiIiiIi(""), _path);
			// Orientation is read from the file before decoding, since the decoded bitmap carries
			// no EXIF data; the rotation is applied after scaling, so it works on the smaller
			// image.
			int exifRotation = getExifRotation(_path);
			bitmap = loadScaledBitmap(_path);
			// Null means the file's size could not be read, so the caller gets RESULT_CANCELED and
			// the rest of onCreate does not run.
			if (bitmap == null) {
				setResult(RESULT_CANCELED);
				finish();
				return;
			}
			if( exifRotation != 0){
				bitmap = rotateBitmap(bitmap, exifRotation);
			}
		}
		
		imageView.setImageBitmap(bitmap);
		imageView.setScaleType(ScaleType.FIT_CENTER);
		
		findViewById(R.id.discard).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setResult(RESULT_CANCELED);
				finish();
			}
		});
		
		findViewById(R.id.save).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				saveCroppedImage();
			}
		});
		
		findViewById(R.id.rotate).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// rotateBitmap90 recycles the old bitmap, so the field and the view must both take
				// the new one here.
				bitmap = rotateBitmap90(bitmap);
				imageView.setImageBitmap(bitmap);
			}
		});
		
		findViewById(R.id.crop).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				cropImage();
			}
		});
		
	}
	
	
	@Override
	protected void onDestroy() {
		// Frees the pixel memory of whichever bitmap is current at teardown.
		if (bitmap != null) 
			bitmap.recycle();
		
		super.onDestroy();
	}
	
	private void saveCroppedImage() {
		// Scaling, compression and the file write run off the UI thread; the result is set and the
		// activity finishes from this thread after the write.
		new Thread() {
			public void run() {
				
				long cur = System.currentTimeMillis();
				
				String fileNmae = s.IiIIIiIiiIi("")
						+ cur + SoftKeyboardHelper.IiIIIiIiiIi("");
				// Built from the same timestamp and the same two pieces as the file name, so each
				// save gets a distinct name; this string, not the File, goes back to the caller.
				String fullfileName = Environment.getExternalStorageDirectory() +  s.IiIIIiIiiIi("")
						+ cur + SoftKeyboardHelper.IiIIIiIiiIi("");
				
				//저장될 경로
				File file = new File(Environment.getExternalStorageDirectory(), fileNmae );
				OutputStream stream = null;
				
				try {
					file.createNewFile();
					stream = new FileOutputStream(file);
					
					// 최대 800 크기로 축소
					Bitmap newBitmap ;
					// Caps both sides at 800 pixels; scaleToMaxSize may return the same bitmap,
					// which is why the recycle below checks identity.
					newBitmap = scaleToMaxSize(bitmap, 800);
					Log.d(s.IiIIIiIiiIi(""),SoftKeyboardHelper.IiIIIiIiiIi("")+newBitmap.getWidth()+s.IiIIIiIiiIi("")+newBitmap.getHeight()) ;
					// A false result from compress is turned into an exception, so it takes the
					// same cancel path as an I/O error.
					if (!newBitmap.compress(CompressFormat.JPEG, 100, stream)) throw new IOException();
					
					// Only a scaled copy is recycled; the field bitmap stays alive for onDestroy.
					if (newBitmap != bitmap) newBitmap.recycle();
					
				} catch (Exception e) {
					// Any failure cancels and finishes; the return skips the RESULT_OK path below,
					// while finally still closes the stream.
					Log.e(e.getMessage());
					setResult(RESULT_CANCELED);
					finish();
					return;
				} finally {
					if (stream != null) {
						try {
							stream.close();
						} catch (IOException e) {
							Log.e(e.getMessage());
						}
					}
				}
				Intent output = new Intent();
				output.putExtra(SoftKeyboardHelper.IiIIIiIiiIi(""), fullfileName);
				setResult(RESULT_OK, output);
				finish();
			};
		}.start();
	}

	
	private void cropImage() {
		
		// The current bitmap is written to a fixed-name file so the crop activity can read it by
		// file URI; a failed write is only logged, and the intent is still sent.
		File file = new File(Environment.getExternalStorageDirectory(), 
				DisplayHelper.IiIIIiIiiIi("") );
		Uri imageUri = Uri.fromFile(file);
		
		OutputStream stream = null;
		
		try {
			file.createNewFile();
			stream = new FileOutputStream(file);
			bitmap.compress(CompressFormat.JPEG, 100, stream);
		} catch (Exception e) {
			Log.e(e.getMessage());
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					Log.e(e.getMessage());
				}
			}
		}

		Intent intent = new Intent(MobileLiveValidateHelper.IiIIIiIiiIi(""));

		intent.setDataAndType(imageUri, DisplayHelper.IiIIIiIiiIi(""));
		// Passes the temp file URI as an extra, so the cropper writes its output where
		// onActivityResult reads it back.
		intent.putExtra(MobileLiveValidateHelper.IiIIIiIiiIi(""), getTempImageUri());
		startActivityForResult(intent, REQUEST_CODE_CROP);
	
	}
	
	/**
	 * Turns the image a quarter turn by drawing it through a rotation matrix, which swaps width
	 * and height: 600x800 becomes 800x600. The source is recycled, so callers must drop their
	 * reference to it.
	 */
	private Bitmap rotateBitmap90( Bitmap source){
		int width = source.getWidth();
        int height = source.getHeight();
        
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        
        Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0,0, width, height, matrix, true);
 
        // bitmap을 회전시키고 난 이후 기존의 리소스는 해제한다.
        source.recycle();
		return rotatedBitmap;
	}
	/**
	 * Works like rotateBitmap90 but takes any angle; onCreate passes 90, 180 or 270 from
	 * getExifRotation, and the source is recycled here too.
	 */
	private Bitmap rotateBitmap( Bitmap source,int degree){
		int width = source.getWidth();
        int height = source.getHeight();
        
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        
        Bitmap rotatedBitmap = Bitmap.createBitmap(source, 0,0, width, height, matrix, true);
 
        // bitmap을 회전시키고 난 이후 기존의 리소스는 해제한다.
        source.recycle();
		return rotatedBitmap;
	}
	
	

	/**
	 * Maps the EXIF orientation tag to degrees: rotate-90, rotate-180 and rotate-270 give 90, 180
	 * and 270. Any other value, a missing tag (read as -1) or an unreadable file gives 0, which
	 * onCreate treats as no rotation.
	 */
	public int getExifRotation(String imgPath){
		int degree = 0;  
        ExifInterface exif = null;  
          
        try {  
                exif = new ExifInterface(imgPath);  
        } catch (IOException e) { 
        	Log.e(DisplayHelper.IiIIIiIiiIi(""), MobileLiveValidateHelper.IiIIIiIiiIi(""));
        	Log.e(e.getMessage());
        }  
        if (exif != null) {  
                int ori = exif.getAttributeInt(DisplayHelper.IiIIIiIiiIi(""),  
                                -1);  
                if (ori != -1) {  
                        if (ori == ExifInterface.ORIENTATION_ROTATE_90) {  
                                degree = 90;  
                        } else if (ori == ExifInterface.ORIENTATION_ROTATE_180) {  
                                degree = 180;  
                        } else if (ori == ExifInterface.ORIENTATION_ROTATE_270) {  
                                degree = 270;  
                        }  
                }  
        }  
        return degree; 
	}
	public String getRealPathFromUri(Uri contentUri) {
	    String[] proj = { MobileLiveValidateHelper.IiIIIiIiiIi("") };
	    // managedQuery leaves the cursor to the activity's lifecycle; the path is read from the
	    // single projected column of the first row.
	    Cursor cursor = managedQuery(contentUri, proj, null, null, null);
	    int column_index = cursor.getColumnIndexOrThrow(DisplayHelper.IiIIIiIiiIi(""));
	    cursor.moveToFirst();
	    return cursor.getString(column_index);
	}
	
	/**
	 * Decodes the file to fit inside the display. Files wider or taller than 2000 pixels are
	 * decoded at half size first. Height and then width are reduced with the aspect ratio kept.
	 * Example: a 3000x4000 file on a 1080x1920 display decodes to 1500x2000; the height pass gives
	 * 1440x1920, and the width pass gives 1080x1440.
	 */
	private Bitmap loadScaledBitmap(String path) {
		
		
		DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
		
        // 디스플레이 사이즈
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        // 이미지 도큐먼트 사이즈
        int fw = getImageWidth(path);
        int fh = getImageHeight(path);
        
        // A size at or below zero comes from the caught exception in the size helpers or from a
        // file the decoder cannot read; callers treat null as failure.
        if( fh <=0 || fw <=0){
        	return null;
        }
        
        Bitmap bitmap;
       
        if( fh > 2000 || fw > 2000){
            BitmapFactory.Options bfo = new BitmapFactory.Options();
            // 1/2 사이즈로 자동 만듦
            bfo.inSampleSize = 2;
            bitmap = BitmapFactory.decodeFile(path, bfo);
        }else {
        	bitmap = BitmapFactory.decodeFile(path);
        }

        // 이미지 너비, 높이 조정
        
        Bitmap newBitmap=null;
        int mxheight = h;
        int mxWidth = w;
        int ndWidth = bitmap.getWidth();
        int ndHeight = bitmap.getHeight();

        // scalling by Height
        Log.d(MobileLiveValidateHelper.IiIIIiIiiIi(""), DisplayHelper.IiIIIiIiiIi("")+fh);
        	
        	// The new width uses integer division, so it is rounded down; the loop rereads the
        	// scaled bitmap's actual size until the height fits.
        	if ( ndHeight > mxheight) {
	        	while (ndHeight > mxheight) {
	        		ndWidth = ndWidth * mxheight / ndHeight;
	        		ndHeight = mxheight;
	        		newBitmap = Bitmap.createScaledBitmap(bitmap, ndWidth,
	        				ndHeight, true);
	        		
	        		ndHeight = newBitmap.getHeight();
	        		ndWidth = newBitmap.getWidth();
	        	}
	        	bitmap = newBitmap;
			}
        	// The width pass runs on the already height-fitted bitmap, so the result fits both
        	// sides of the display.
        	if (ndWidth > mxWidth) {
				while (ndWidth > mxWidth) {
					ndHeight = ndHeight * mxWidth / ndWidth;
	        		ndWidth = mxWidth;
					newBitmap = Bitmap.createScaledBitmap(bitmap,
							ndWidth, ndHeight, true);
					ndHeight = newBitmap.getHeight();
	        		ndWidth = newBitmap.getWidth();
				}

				bitmap = newBitmap;
			}

        return bitmap;
	}
	
	
	/**
	 * Fits the bitmap inside a maxSize square the same way loadScaledBitmap fits the display:
	 * height first, then width, keeping the aspect ratio with integer division. Example: 1080x1440
	 * with 800 becomes 600x800, and the width pass is skipped. A bitmap already within bounds is
	 * returned as the same object.
	 */
	private Bitmap scaleToMaxSize(Bitmap bitmap, int maxSize){
		int mxHeight = maxSize;
        int mxWidth = maxSize;
        int orWidth = bitmap.getWidth();
        int orHeight = bitmap.getHeight();
        Bitmap returnBitmap = bitmap;
     // scalling by Height
     	if ( orHeight > mxHeight) {
        	while (orHeight > mxHeight) {
        		orWidth = orWidth * mxHeight / orHeight;
        		returnBitmap = Bitmap.createScaledBitmap(bitmap, orWidth,
        				mxHeight, true);
        		
        		orHeight = returnBitmap.getHeight();
        		orWidth = returnBitmap.getWidth();
        	}
        	bitmap = returnBitmap;
		}
     	if (orWidth > mxWidth) {
			while (orWidth > mxWidth) {
				orHeight = orHeight * mxWidth / orWidth;
				returnBitmap = Bitmap.createScaledBitmap(bitmap,
						 mxWidth,orHeight, true);
				orWidth = returnBitmap.getWidth();
        		orHeight = returnBitmap.getHeight();
			}
			bitmap = returnBitmap;
		}

     	return bitmap;
	}
	
	/**
	 * inJustDecodeBounds reads only the header, so no pixels are allocated; an exception gives 0.
	 */
	public int getImageWidth(String imgPath) {
        try 
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgPath, options);

            return options.outWidth;
        } 
        catch (Exception e) 
        {
            return 0;
        }
    }

    /**
     * Reads the height the same way getImageWidth reads the width, so loadScaledBitmap opens the
     * header twice.
     */
    public int getImageHeight(String imgPath) {
        try 
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgPath, options);

            return options.outHeight;
        } 
        catch (Exception e) 
        {
            return 0;
        }
    }
    
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful crop started by cropImage is handled; a cancelled crop leaves the
		// current bitmap and the working files untouched.
		if( resultCode == RESULT_OK && requestCode == REQUEST_CODE_CROP){
			
			// The cropper's output is read from the temp file; if it can't be decoded, the
			// previous bitmap stays on screen.
			Bitmap newBitmap = BitmapFactory.decodeFile(getTempImageUri().getPath());
			
			if (newBitmap != null) bitmap = newBitmap;
			
			imageView.setImageBitmap(bitmap);
		
			//파일삭제
			File f1 = new File (Environment.getExternalStorageDirectory().toString(),
					MobileLiveValidateHelper.IiIIIiIiiIi(""));
			// Both fixed-name working files in external storage are removed once the result has
			// been decoded into memory.
			if(f1.exists()) f1.delete();
			
			f1 = new File (Environment.getExternalStorageDirectory().toString(),
					DisplayHelper.IiIIIiIiiIi(""));
			if(f1.exists()) f1.delete();
		}
	}
	
	
	// 크롭된 결과를 저장하기 위한 파일경로 얻어오는 함수
	public static Uri getTempImageUri() { 
		return Uri.fromFile(getTempImageFile()); 
	} 
	
	public static File getTempImageFile() { 
		// Returns null when external storage is not in the expected state. Otherwise the file is
		// created if absent; a creation error is only logged, and the File is still returned.
		if (isSdCardMounted()) { 
			File f = new File(Environment.getExternalStorageDirectory(),
					MobileLiveValidateHelper.IiIIIiIiiIi("")); 
			try { 
				f.createNewFile(); 
			} catch (IOException e) { 
				Log.e(DisplayHelper.IiIIIiIiiIi(""), e.getMessage());
				Log.e(e.getMessage());			} 
			return f; 
		} 
		return null; 
	} 

	private static boolean isSdCardMounted() { 
		// Compares the current external storage state string with a constant.
		return Environment.getExternalStorageState().equals(MobileLiveValidateHelper.IiIIIiIiiIi("")); 
	}
	

}
