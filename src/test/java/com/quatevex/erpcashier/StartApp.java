/*
 * Takes a fresh launch through the privacy dialog and the three login pages to MainActivity,
 * filling fields with type and picking up each new page with next. Before leaving a page, show
 * prints the visible texts gathered by collect and saves a PNG. shot numbers the files so they
 * sort in the order the pages were visited. Native graphics mode and the fixed screen qualifier
 * make the screenshots draw real pixels at a set size.
 */
package com.quatevex.erpcashier;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quatevex.erpcashier.activity.LoginCashierActivity;
import com.quatevex.erpcashier.activity.LoginDomainActivity;
import com.quatevex.erpcashier.activity.LoginSellerActivity;
import com.quatevex.erpcashier.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * 启动命令（不是测试，不做断言）：后台替身运行着，像桌面图标那样启动应用，
 * 同意隐私协议、输入域名、商户登录、收银员登录，到收银主界面；
 * 打印经过的每个界面（类名和可见文字），并把截图存到 target/screens/。
 * mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w380dp-h760dp-xhdpi")
public class StartApp extends AppTestCase {

    /**
     * Counts saved screenshots. It is pre-incremented, so the first file is numbered 01.
     */
    private int shot;

    @Test
    public void start() throws IOException {
        // Prints the domain and the login constants so the same login can be repeated by hand.
        System.out.println("后台替身：" + domain() + "（商户 " + MERCHANT + " / " + MERCHANT_PWD
                + "，收银员 " + CASHIER + " / " + CASHIER_PWD + "）");
        Activity splash = launch();
        // The privacy agreement is a dialog, so its own window is captured rather than the splash
        // activity's.
        show("SplashActivity + 隐私协议", latestDialog().getWindow().getDecorView());
        click(latestDialog().findViewById(R.id.tv_sure));

        LoginDomainActivity domainPage = next(LoginDomainActivity.class);
        type(domainPage, R.id.login_domain_cet_domain, domain());
        show(domainPage);
        click(domainPage, R.id.login_domain_btn_next);

        LoginSellerActivity seller = next(LoginSellerActivity.class);
        type(seller, R.id.login_seller_cet_seller_name, MERCHANT);
        type(seller, R.id.login_seller_cet_seller_pwd, MERCHANT_PWD);
        seller.mAgree.setChecked(true);
        show(seller);
        click(seller, R.id.login_seller_btn_next);

        LoginCashierActivity cashier = next(LoginCashierActivity.class);
        type(cashier, R.id.login_cashier_cet_cashier_name, CASHIER);
        type(cashier, R.id.login_cashier_cet_cashier_pwd, CASHIER_PWD);
        cashier.mAgree.setChecked(true);
        show(cashier);
        click(cashier, R.id.login_cashier_btn_next);

        MainActivity main = next(MainActivity.class);
        settle();
        show(main);
    }

    private void show(Activity activity) throws IOException {
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    /** 打印界面上看得见的文字，并存一张截图 */
    private void show(String name, View root) throws IOException {
        idle();
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + ": " + texts);
        File dir = new File("target/screens");
        dir.mkdirs();
        // Width and height are clamped to at least 1 because Bitmap.createBitmap rejects zero
        // sizes, for example for a view not yet laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The name is the two-digit counter plus the first word of the label. The third shot gives
        // 03-LoginSellerActivity.png, and the dialog label keeps only SplashActivity.
        File png = new File(dir, String.format("%02d-%s.png", ++shot, name.split(" ")[0]));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   截图 " + png.getPath());
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view ends the walk for its whole subtree, since isShown is false whenever any
        // ancestor is not visible.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString().trim();
            // An empty EditText reports its hint in brackets, so blank fields still show what they
            // ask for.
            if (text.isEmpty() && view instanceof EditText && textView.getHint() != null) {
                text = "[" + textView.getHint() + "]";
            }
            if (!text.isEmpty()) {
                // Newlines are flattened so each text stays within the single printed line.
                texts.add(text.replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
