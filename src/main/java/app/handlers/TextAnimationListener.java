/*
 * At the end of an animation on a TextView, resets its vertical offset and sets its final text. On
 * a coin toss from the host activity's random, it then plays a damped bounce. index picks the host
 * type: 0 for Eighpmgasing, 1 for Onepmgasing and any other value for Sizpmgasing; a host of the
 * wrong type throws ClassCastException.
 */
package app.handlers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.soltenia.nagalandlotterysambad.Eighpmgasing;
import com.soltenia.nagalandlotterysambad.Onepmgasing;
import com.soltenia.nagalandlotterysambad.Sizpmgasing;

import androidx.appcompat.app.AppCompatActivity;

public final class TextAnimationListener extends AnimatorListenerAdapter {
    public final int index;
    public final AppCompatActivity activity;
    public final TextView view;
    public final String text;

    public TextAnimationListener(AppCompatActivity hostActivity, TextView textView, String str, int modeIndex) {
        index = modeIndex;
        activity = hostActivity;
        view = textView;
        text = str;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (index) {
            case 0: {
                TextView textView = view;
                // Resetting translationY first puts the new text at its resting position, whatever
                // offset the finished animation left behind.
                textView.setTranslationY(0.0f);
                textView.setText(text);
                Eighpmgasing host = (Eighpmgasing) activity;
                // nextBoolean makes about half of the endings get the bounce; the rest simply stay
                // still with the new text.
                boolean randomBool = host.random.nextBoolean();
                if (randomBool) {
                    // Keyframes in pixels swing up 30, down 25, up 20 and so on with shrinking
                    // size back to 0, spread over 2200 ms. The decelerate interpolator slows the
                    // motion toward the end.
                    float[] bounce = {0.0f, -30.0f, 25.0f, -20.0f, 15.0f, -10.0f, 5.0f, -2.0f, 0.0f};
                    ObjectAnimator anim = ObjectAnimator.ofFloat(textView, "translationY", bounce);
                    anim.setDuration(2200);
                    anim.setInterpolator(new DecelerateInterpolator());
                    anim.start();
                }
                break;
            }
            case 1: {
                TextView textView = view;
                textView.setTranslationY(0.0f);
                // Same steps as index 0, with the coin toss taken from an Onepmgasing host.
                textView.setText(text);
                Onepmgasing host = (Onepmgasing) activity;
                boolean randomBool = host.random.nextBoolean();
                if (randomBool) {
                    float[] bounce = {0.0f, -30.0f, 25.0f, -20.0f, 15.0f, -10.0f, 5.0f, -2.0f, 0.0f};
                    ObjectAnimator anim = ObjectAnimator.ofFloat(textView, "translationY", bounce);
                    anim.setDuration(2200);
                    anim.setInterpolator(new DecelerateInterpolator());
                    anim.start();
                }
                break;
            }
            default: {
                TextView textView = view;
                textView.setTranslationY(0.0f);
                // Same steps again, with the coin toss taken from a Sizpmgasing host.
                textView.setText(text);
                Sizpmgasing host = (Sizpmgasing) activity;
                boolean randomBool = host.random.nextBoolean();
                if (randomBool) {
                    float[] bounce = {0.0f, -30.0f, 25.0f, -20.0f, 15.0f, -10.0f, 5.0f, -2.0f, 0.0f};
                    ObjectAnimator anim = ObjectAnimator.ofFloat(textView, "translationY", bounce);
                    anim.setDuration(2200);
                    anim.setInterpolator(new DecelerateInterpolator());
                    anim.start();
                }
                break;
            }
        }
    }
}
