/*
 * Shows a screen where the user types a code to redeem and, below it, two web pages tagged with
 * the stored user id. onCreate looks up the views, reads the user id and the stored user agent
 * from shared preferences, and loads both pages. A tap on the submit button passes the typed code
 * to ApiClient.redeemCoupon. showResult either toasts a failure message or briefly shows a success
 * panel with the message.
 */
package com.jalveno.A.extra_tokens;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalveno.cards.CPL;
import com.jalveno.R;
import com.jalveno.actions.ApiClient;

public class ETActivity extends AppCompatActivity {
    Button submitButton;
    EditText codeInput;

    LinearLayout successLayout;
    WebView webviewArticleTop;
    TextView status;
    TextView messageText;

    WebView webviewArticleBottom;
    ETActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra_tokens);
        activity = this;
        TextView pcode = (TextView) findViewById(R.id.pcode);
        pcode.setText(CPL.NativeCalls.x81());

        codeInput = (EditText) findViewById(R.id.eect);
        submitButton = (Button) findViewById(R.id.bets);
        webviewArticleTop = (WebView) findViewById(R.id.wweba);
        webviewArticleBottom = (WebView) findViewById(R.id.wwekar);
        successLayout = (LinearLayout) findViewById(R.id.lleto);
        status = (TextView) findViewById(R.id.etsta);
        messageText = (TextView) findViewById(R.id.etome);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The button stays disabled for 3000 ms after each tap, so repeat taps in that
                // window are ignored; it is re-enabled on the timer whatever the redeem outcome.
                view.setEnabled(false);
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run() {
                        view.setEnabled(true);
                    }
                }, 3000);
                // The activity field is passed because inside this anonymous listener "this" would
                // be the listener, not the activity.
                ApiClient.redeemCoupon(codeInput.getText().toString(), activity);
            }
        });


        // When no id has been stored the lookup falls back to "-1", giving "?user_id=-1"; this
        // query is appended to both page URLs.
        String userId = "?user_id=" + getSharedPreferences(CPL.NativeCalls.x1(), MODE_PRIVATE).getString("userId", "-1");

        webviewArticleTop.getSettings().setJavaScriptEnabled(true);
        webviewArticleBottom.getSettings().setJavaScriptEnabled(true);

        // Both web views use the user agent stored under CPL.NativeCalls.x40(), or the fixed
        // mobile WebView string when nothing is stored.
        webviewArticleTop.getSettings().setUserAgentString(
                getSharedPreferences(CPL.NativeCalls.x1(), MODE_PRIVATE).getString(CPL.NativeCalls.x40(), "Mozilla/5.0 (Linux; Android 7.0; SM-G892A Build/NRD90M; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/60.0.3112.107 Mobile Safari/537.36"));
        webviewArticleBottom.getSettings().setUserAgentString(
                getSharedPreferences(CPL.NativeCalls.x1(), MODE_PRIVATE).getString(CPL.NativeCalls.x40(), "Mozilla/5.0 (Linux; Android 7.0; SM-G892A Build/NRD90M; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/60.0.3112.107 Mobile Safari/537.36"));
        webviewArticleBottom.loadUrl(("https://apps-portal.example/apps.php" + userId));
        // The top page's base address is the value stored under CPL.NativeCalls.x38(), defaulting
        // to "false", with the user query appended.
        String articleTopUrl = getSharedPreferences(CPL.NativeCalls.x1(), MODE_PRIVATE).getString(CPL.NativeCalls.x38(), "false") + userId;
        webviewArticleTop.loadUrl(
                (articleTopUrl));

    }

    /**
     * A false result only shows the message as a short toast; a true result sets the status to
     * "Success", shows the message in the panel and hides the panel again after 4000 ms.
     */
    public void showResult(Boolean resultOk, String message) {
        if (!resultOk) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        } else {
            status.setText("Success");
            messageText.setText(message);
            successLayout.setVisibility(View.VISIBLE);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    successLayout.setVisibility(View.GONE);
                }
            }, 4000);
        }
    }

}
