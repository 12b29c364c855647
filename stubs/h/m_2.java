package h;

import A3.v0_2;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for AppCompat's AppCompatActivity under the shortened name the code was written
 * against. C() = getSupportActionBar, wrapped.
 */
public class m_2 extends AppCompatActivity {

    public final v0_2 C() {
        return new v0_2(getSupportActionBar());
    }
}
