package com.pririra.launcher.visualars;

import android.view.View;

/** Closes the visual ARS help: tells the help layout's handler (message 50000). */
public class HelpCloseListener implements View.OnClickListener {
    private final VARSHelpLayout layout;

    public HelpCloseListener(VARSHelpLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        VARSHelpLayout.sendHelpMessage(layout, 0);
    }
}
