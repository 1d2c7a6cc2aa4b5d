/*
 * Hosts the two-page order pager for either a follow order, which uses the stored user id, or a
 * like order, which uses a KeyValue sent as JSON in the "dic" extra. The adapter gets its data
 * before setAdapter, so the confirm page is built already knowing its type.
 */
package com.jalveno.order;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.jalveno.cards.KeyValue;
import com.jalveno.R;

public class WOAC extends AppCompatActivity {

    ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_order);
        SharedPreferences prefs = getSharedPreferences("insta", MODE_PRIVATE);
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");

        pager = (ViewPager) findViewById(R.id.wViewPager);
        OrderPagerAdapter adapter = new OrderPagerAdapter(getSupportFragmentManager());
        // Any type other than "follow" is treated as a like order.
        if(type.equals("follow")){
            adapter.setFollowData("follow",pager,prefs.getString("userId","Unknown"));
        }
        else{
            String dicJson = intent.getStringExtra("dic");
            Gson gson = new Gson();
            // Gson rebuilds the KeyValue that the caller serialized into the extra.
            KeyValue dic = gson.fromJson(dicJson,KeyValue.class);

            adapter.setLikeData("like",pager,dic);
        }
        // The adapter already holds this pager, so its pages can switch between each other.
        pager.setAdapter(adapter);


    }
}
