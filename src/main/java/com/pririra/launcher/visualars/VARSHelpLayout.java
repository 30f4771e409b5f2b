/*
 * Full-screen help view. The constructor sizes itself to the default display, inflates a layout
 * and finds an image whose resource names are decoded at runtime and looked up with getIdentifier,
 * then makes the image visible and clickable. A Handler supplied through setHandler receives a
 * message from sendHelpMessage, and reset drops the handler, image and frame references.
 */
package com.pririra.launcher.visualars;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 *
 * Help Layout.
 *
 */
public class VARSHelpLayout extends LinearLayout {
	private static int seed = 9;
	private static final byte[] encodedStrings = {
		58, -34, -127, 12, -6, -22, 16, 0, -21, 8, -4, 6, 3, -18, 12, -12, 23, -11, 5, -2, -22, 9, 3, -13, 5, -3, -12, 23, -11, 5, -2, -22, 16, 0, -12, -4, 6, 3, -5, -12, 23, -11, 5, -2, -15, 4, -11, 10, 7,
	};

	/**
	 * Builds 2+4*size bytes starting from 105+base, each next byte adding encoded[k]+1, with k
	 * running from 44-offset. For example, size 1 gives 6 bytes, reading indices 44-offset to
	 * 48-offset.
	 */
	private static String decodeString(int base, int size, int offset) {
		byte[] encoded = encodedStrings;
		byte[] chars = new byte[2 + 4 * size];
		int value = 105 + base;
		int index = 0, k = 44 - offset;
		while(true) {
			chars[index++] = (byte) value;
			if (index == chars.length)
				break;
			value = value + encoded[k] + 1;
			k++;
		}
		return new String(chars, 0).intern();
	}

	private FrameLayout helpFrame;
	private ImageView helpImage;
	Handler handler;
	/**
	 * public Constructor.
	 * @param context
	 */
	public VARSHelpLayout(Context context) {
		super(context);

		final int WIDTH;
		final int HEIGHT;
		// With seed 9, the first two arguments are 14 and 1.
		Display dd = ((WindowManager)context.getSystemService(decodeString(seed+5, seed&7, encodedStrings[7]))).getDefaultDisplay();
		WIDTH = dd.getWidth();
		HEIGHT = dd.getHeight();

		// help Layout
		LayoutParams masterResLLP = new LayoutParams(WIDTH, HEIGHT);
		setLayoutParams(masterResLLP);

		// get LayoutInflater
		LayoutInflater inflater = LayoutInflater.from(context);

		String resource = decodeString(-encodedStrings[23], encodedStrings[12], -encodedStrings[23]);
		String defType = decodeString(encodedStrings[12], encodedStrings[12] - 2, -encodedStrings[13]);
		// inflate layout
		helpFrame = (FrameLayout)	inflater.inflate(context.getResources().getIdentifier(resource, defType, context.getPackageName()), this, false);
		addView(helpFrame);

		String id = decodeString(-encodedStrings[23], encodedStrings[18], encodedStrings[18] | 34);
		String idType = decodeString(encodedStrings[7], encodedStrings[7], encodedStrings[7] | 40);
		// find mode image
		helpImage = findViewById(context.getResources().getIdentifier(id, idType, context.getPackageName()));

		// enable
		helpImage.setVisibility(VISIBLE);
		// The listener is given this layout so the click can act on it.
		helpImage.setOnClickListener(new HelpCloseListener(this));
	}

	/**
	 * Sends message 50000 to the handler, if one is set. The code is not used.
	 */
	static void sendHelpMessage(VARSHelpLayout layout, int code) {
		if (layout.handler != null) {
			// Message.obtain takes a pooled Message with what set to 50000 and a null obj.
			layout.handler.sendMessage(Message.obtain(layout.handler, 50000, null));
		}
	}

	/**
	 * reset object
	 */
	public final void reset() {
		handler = null;
		helpImage = null;
		helpFrame = null;
	}

	/**
	 * mode image is visible or invisible.
	 * @param isVisible
	 */
	public final void setVisible(boolean isVisible) {
		// Call only before reset, since helpImage is dereferenced without a null check.
		int visible;
		if(isVisible) visible = VISIBLE;
		else visible = INVISIBLE;

		// enable or disable
		helpImage.setVisibility(visible);
	}

	/**
	 * set handler
	 */
	public void setHandler(Handler handler) {
		this.handler = handler;
	}
}
