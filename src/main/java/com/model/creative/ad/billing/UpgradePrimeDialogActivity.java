/*
 * Shows the upgrade dialog, wires its buy and restore buttons to listeners, and owns a
 * BillingManager that reports purchases back through BillingUpdatesListener. Each reported list
 * updates the stored purchase state. A one-time product is recorded at once, and the yearly
 * subscription flag is recomputed from the whole list.
 */
package com.model.creative.ad.billing;

import app.actions2.ClickActionListener;
import app.actions2.UpgradeButtonClickListener;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import prime.PurchaseStateHelper;

import com.android.billingclient.api.o;

import java.util.ArrayList;

import purchase.BillingUpdatesListener;
import purchase.BillingManager;

public class UpgradePrimeDialogActivity extends AppCompatActivity implements BillingUpdatesListener {
    public BillingManager billingManager;
    public CheckBox checkBox;
    public TextView restoreButton;
    public TextView buyButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131559105);

        checkBox = findViewById(2131363131);
        buyButton = findViewById(2131364204);
        restoreButton = findViewById(2131362900);

        buyButton.setOnClickListener(new UpgradeButtonClickListener(this, 8));
        restoreButton.setOnClickListener(new ClickActionListener(this, 7));

        // The manager is created once and released in onDestroy, so its life matches the
        // activity's.
        if (billingManager == null) {
            billingManager = new BillingManager(this, this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (billingManager != null) {
            billingManager.destroy();
        }
    }

    @Override
    public final void onPurchasesUpdated(ArrayList purchases) {
        if (purchases != null) {
            boolean z = false;
            for (int i = 0; i < purchases.size(); i++) {
                o purchase = (o) purchases.get(i);
                // contains is a substring test tried in this order, so an entry matching both
                // names counts only as the one-time product.
                if (purchase.a().contains("creative_launcher_pro_onetime_buy")) {
                    PurchaseStateHelper.markOneTimePurchase(getApplicationContext());
                } else if (purchase.a().contains("creative_launcher_pro_year")) {
                    z = true;
                }
            }
            // This runs once after the loop. A non-null list with no yearly entry, including an
            // empty one, sets the subscription to false, while a null list leaves it unchanged.
            PurchaseStateHelper.updateSubscription(this, z);
        }
    }

    @Override
    public final void onBillingClientSetupFinished() {
    }
}
