// Stand-in for the flm AnimationPlus library (outside code): a view animation raising
// `<event>_animationend` when it ends.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.BA;

public class AnimationPlusWrapper {
    private Animation animation;

    /** Moves the view from (fromX, fromY) to (toX, toY), offsets in pixels from its place. */
    public void InitializeTranslate(final BA ba, String eventName, float fromX, float fromY, float toX, float toY) {
        animation = new TranslateAnimation(fromX, toX, fromY, toY);
        final String event = eventName.toLowerCase(BA.cul) + "_animationend";
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                ba.raiseEventFromUI(AnimationPlusWrapper.this, event);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
    }

    public void setDuration(long duration) {
        animation.setDuration(duration);
    }

    /** Keeps the view where the animation left it. */
    public void setPersistAfter(boolean persist) {
        animation.setFillAfter(persist);
    }

    public void Start(View view) {
        view.startAnimation(animation);
    }
}
