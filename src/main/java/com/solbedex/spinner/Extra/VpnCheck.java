/*
 * Walks every network known to ConnectivityManager and decides whether the device has a usable
 * connection. A VPN network forces the result to false and shows a dismissible warning dialog
 * built from R.layout.dailog, with its submit button hidden.
 */
package com.solbedex.spinner.Extra;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solbedex.spinner.R;

public class VpnCheck {


    /**
     * Returns true only on API 21 or later when getAllNetworks() has a connected network and none
     * of them is a VPN. With no networks or below API 21 it stays false.
     */
    public static boolean isNetworkConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connection = false;
        boolean vpn = false;

            // Below API 21 the loop is skipped and the method returns the initial false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                for (Network network : connectivityManager.getAllNetworks()) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    // A VPN network shows a warning dialog and counts as not connected
                    if (networkInfo.getType() == ConnectivityManager.TYPE_VPN) {
                        // A new dialog is built for each VPN network found, so two VPN entries
                        // would show two dialogs.
                        final Dialog dialog = new Dialog(context);
                        dialog.setContentView(R.layout.dailog);
                        dialog.setTitle("Dailog Box");
                        dialog.setCancelable(true);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        Button btnCancel = dialog.findViewById(R.id.btn_cancel);
                        ((TextView) dialog.findViewById(R.id.txt_message)).setText("Opps something wrong.....!");

                        dialog.show();

                        // This runs after show(), on the view set by setContentView, so only the
                        // cancel button is left for dismissing.
                        dialog.findViewById(R.id.btn_submit).setVisibility(View.GONE);

                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        connection = false;
                        // vpn latches to true, so no later non-VPN network in the loop can set
                        // connection back to true.
                        vpn = true;
                    } else {
                        // For [connected Wi-Fi, VPN] the result goes true, then false. For [VPN,
                        // connected Wi-Fi] it stays false because !vpn is false. For [disconnected
                        // Wi-Fi, connected mobile] it goes false, then true.
                        connection = !vpn && (connection || networkInfo.isConnected());
                    }
                }
            }

        return connection;
    }



}
