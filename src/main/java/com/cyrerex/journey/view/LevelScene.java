package com.cyrerex.journey.view;

import android.graphics.Point;

import com.cyrerex.journey.view.element.StarSprite;

import java.util.Random;

import org.andengine.f.a.c.a;
import org.andengine.opengl.c.c.b;

/**
 * A level-complete dialog with three progress stars, play, retry and exit buttons, and a rolling
 * ball.
 */
public class LevelScene extends org.andengine.c.a_2 {

    /**
     * These are static and reassigned by every setup, so all instances share the positions
     * computed last.
     */
    static Point hiddenPosition;
    static Point shownPosition;
    // texture of the rolling ball
    public b ballTexture;
    // the victory star
    StarSprite[] stars = new StarSprite[3];
    StarSprite[] starShadows = new StarSprite[3];
    // a "ball" illustrating an arbitrary object rolling through space
    org.andengine.c.f.e ball;
    // text overlay showing the progress
    org.andengine.c.g.b_2 progressText;
    // play the next level now button.
    org.andengine.c.f.e playButton;
    org.andengine.c.f.e retryButton; // replay now button
    org.andengine.c.f.e exitButton; // exit button

    private org.andengine.opengl.c.c.f starTexture;
    private b playTexture;
    private b retryTexture;
    private b exitTexture;

    private int targetProgress = 0;
    private int shownProgress = 0;

    public static LevelScene create(Main main,
                                    org.andengine.opengl.c.c.f starTexture, // star image for the progress bar
                                    b playTexture, // play now button
                                    b retryTexture, // retry now button
                                    b exitTexture, // exit the level button
                                    b ballTexture, // image of the rolling ball
                                    org.andengine.opengl.a.a_2 progressFont // font for the progress overlays
    ) {
        // setup computes hiddenPosition before it is read two lines below, so this order has to
        // stay.
        org.andengine.c.d.e scene = main.getScene();
        LevelScene created = new LevelScene();
        created.setup(main, scene, starTexture, playTexture, retryTexture, exitTexture, ballTexture, progressFont);
        scene.c(created);
        created.b(hiddenPosition.x, hiddenPosition.y);
        return created;
    }

    private void setup(Main main, org.andengine.c.d.e engineScene, org.andengine.opengl.c.c.f starTexture, b playTexture, b retryTexture, b exitTexture, b ballTexture, org.andengine.opengl.a.a_2 progressFont) {
        this.starTexture = starTexture;
        this.playTexture = playTexture;
        this.retryTexture = retryTexture;
        this.exitTexture = exitTexture;
        this.ballTexture = ballTexture;

        // shown position and the hidden position below the screen
        shownPosition = new Point(0, 0);
        // The hidden y is one camera height plus 10 below the shown one: with the default camera,
        // 720 + 10 = 730.
        hiddenPosition = new Point(shownPosition.x, shownPosition.y + (main.getCameraHeight()) + 10);

        // sets up a transparent gradient over the whole screen
        GradientLayer child = new GradientLayer(
                this,
                main.getCameraWidth() / 2,
                main.getCameraHeight() / 2,
                main.getCameraWidth(),
                main.getCameraHeight(),
                main.C());


        engineScene.a((org.andengine.c.d.d) child);
        child.a(new a(0f, 0f, 0f, 0.8f), new a(0f, 0f, 0f, 0.2f), 0f, 1f);
        child.b(true);
        child.c(true);
        c(child);

        org.andengine.c.a_2 contentSprite = new org.andengine.c.a_2();

        // the stars sit at the middle of the screen
        int rootY = main.getCameraHeight() / 2 + 25;
        int rootX = main.getCameraWidth() / 2;

        // Stars and the play button are one fifth of the camera height, e.g. 720 / 5 = 144.
        int distance = main.getCameraHeight() / 5;

        ball = createBallSprite(main);
        ball.b(-500, -500);
        c(ball);

        for (int i = 0; i < stars.length; i++) {
            stars[i] = createStar(main);
            starShadows[i] = createStar(main);
            stars[i].c(distance, distance);
            starShadows[i].c(distance, distance);
            starShadows[i].g(1.1f);
            starShadows[i].j(0.15f);
            stars[i].c(0);
            starShadows[i].c(2);
            contentSprite.c(starShadows[i]);
            contentSprite.c(stars[i]);
        }

        // the stars stand in a row, each with a faint shadow behind it
        int spread = (int) (stars[1].k() + 15);
        starShadows[1].b(rootX, rootY);
        stars[1].b(rootX, rootY);
        starShadows[0].b(rootX - spread, rootY);
        stars[0].b(rootX - spread, rootY);
        starShadows[2].b(rootX + spread, rootY);
        stars[2].b(rootX + spread, rootY);

        // create the play, start over, and exit level buttons
        playButton = createPlayButton(main);
        playButton.c(distance, distance);
        // The separation is half of stars[1].l() plus half of playButton.l(), plus a 45-unit gap.
        int separation = (int) (stars[1].l() / 2f + playButton.l() / 2f + 45);

        playButton.b(stars[1].i(), stars[1].j() - separation);
        engineScene.a((org.andengine.c.d.d) playButton);
        contentSprite.c(playButton);

        // the replay button is right of the play button, the exit button left of it
        retryButton = createRetryButton(main);
        retryButton.c(distance - 15, distance - 15);
        // The side buttons are 15 smaller than the play button and sit 1.7 × distance from it: 1.7
        // × 144 = 244.8, truncated to 244.
        int edgeSpread = (int) (1.7 * distance);
        retryButton.b(playButton.i() + edgeSpread, playButton.j());
        engineScene.a((org.andengine.c.d.d) retryButton);
        c(retryButton);


        exitButton = createExitButton(main);
        exitButton.c(distance - 15, distance - 15);
        exitButton.b(playButton.i() - edgeSpread, playButton.j());
        engineScene.a((org.andengine.c.d.d) exitButton);
        c(exitButton);

        progressText = new org.andengine.c.g.b_2(
                0, 0, progressFont, "0%", 4, main.C());
        progressText.i(0, 0);
        // distance is already an int, so this divides as integers: 144 / 2 = 72.
        progressText.b(stars[2].i() + distance / 2, stars[2].j() + distance / 2);
        contentSprite.c(progressText);

        // add the stars, the play button and the progress text to the level complete dialog
        c(contentSprite);

    }

    /**
     * Slides the scene in when shown and out when hidden.
     */
    @Override
    public void a(boolean isShown) {
        if (isShown) {
            a(new org.andengine.c.a.l(0.3f, j(), shownPosition.y));
        } else {
            a(new org.andengine.c.a.l(0.8f, j(), hiddenPosition.y));
        }
    }

    @Override
    protected void a(float pSecondsElapsed) {
        // Each call advances progress by exactly one, whatever time has elapsed, so counting to
        // 100 takes 100 calls.
        if (e() && targetProgress != shownProgress) {
            // increment is 100 / 3 = 33 in integer division. Star 0 fills for 1–33, star 1 for
            // 34–66, and star 2 from 67, so each star reaches 1 before the next one starts. The
            // index is capped at 2, and the fill is clamped to 1: at 100, (100 − 66) / 33 becomes 1.
            final int increment = 100 / stars.length;
            int nextTick = ++shownProgress;
            progressText.a(nextTick + "%");
            // Above 33 the text gets a.a; show() puts it back to a.c.
            if (shownProgress > increment) {
                progressText.a(a.a);
            }
            float scaling = 1f + shownProgress / 50f;
            int starIndex = Math.min((shownProgress - 1) / increment, stars.length - 1);
            float starPercentage = Math.min(((float) (shownProgress - (increment * starIndex))) / increment, 1);
            stars[starIndex].g(starPercentage);

            if (targetProgress == shownProgress) {
                for (int i = 0; i < stars.length; i++) {
                    // A star counts as reached 10 before its threshold: 23 for star 0, 56 for star
                    // 1, 89 for star 2.
                    if (((i + 1) * increment) - 10 <= shownProgress) {
                        // a reached star spins once
                        stars[i].a(new org.andengine.c.a.s(2.5f, 0f, 360f, org.andengine.f.g.a.a.a()));
                    } else {
                        stars[i].a(new org.andengine.c.a.t(1f, stars[i].n(), 0f));
                    }
                }
                // encourage the player starting at 1/3 completion
                float encourage = (33 <= shownProgress ? 1f : 0.15f);
                playButton.a(new org.andengine.c.a.a(2f, 0f, encourage, org.andengine.f.g.a.a.a()));

            }

        }
        super.a(pSecondsElapsed);
    }

    /**
     * Creates the motion and rotation for a ball to move across the victory screen.
     * @param centerX horizontal center of the screen
     * @param centerY vertical center of the screen
     * @return the modifier for the motion
     */
    org.andengine.c.a.g createBallMotion(int centerX, int centerY) {
        // startX lies beyond the center on a random side. With centerX 600 that gives 1400–1599 or
        // −399 to −200. signum is 0 when nextInt(100) returns 50, which starts the ball at
        // centerX. The end point mirrors the start through the center, and startY lies in 0 to 2 ×
        // centerY − 1.
        Random r = new Random();
        int startX = centerX +
                ((r.nextInt(200) + 200 + centerX) * ((int) Math.signum(50 - r.nextInt(100))));
        int startY = r.nextInt(centerY * 2);
        org.andengine.c.a.j motion = new org.andengine.c.a.j(
                15,
                startX, //origin x
                startY,
                startX + ((centerX - startX) * 2),
                startY + ((centerY - startY) * 2));
        // The rotation ranges from 180 to 359 degrees.
        org.andengine.c.a.s rotation
                = new org.andengine.c.a.s(15, 0, r.nextInt(180) + 180);
        return new org.andengine.c.a.m(motion, rotation);
    }

    /**
     * score is clamped to 0–100. Hiding sets the target to 0. Either way shownProgress
     * restarts at 0, so the count replays from zero on every call.
     */
    public void show(boolean shown, Main main, int score) {
        final int totalPercent = 100;
        a(shown);
        if (shown) {
            targetProgress = score >= 0 ? score : 0;
            if (targetProgress > totalPercent) {
                targetProgress = totalPercent;
            }
            progressText.a(a.c);
            // the stars start empty and fill while the progress counts up; the buttons start transparent
            for (int i = 0; i < stars.length; i++) {
                stars[i].c(2);
                stars[i].g(0f);
                stars[i].e(0);
                playButton.j(0);
                retryButton.j(0);
            }

            // fade the retry button in
            retryButton.a(new org.andengine.c.a.a(1.5f, 0f, 1f));

            int centerX = main.getCameraWidth() / 2;
            int centerY = main.getCameraHeight() / 2;

            // let a ball roll through the screen
            ball.j(1f);
            ball.y();
            org.andengine.c.a.g rolling = createBallMotion(centerX, centerY);
            ball.a(rolling);

        } else {
            targetProgress = 0;
            ball.j(0);
        }
        shownProgress = 0;

    }

    /**
     * @return A new victory star for the victory dialog
     */
    StarSprite createStar(Main main) {
        return new StarSprite(0, 0, starTexture, main.C());
    }

    org.andengine.c.f.e createPlayButton(Main main) {
        return new PlayButton(this, 0, 0, playTexture, main.C(), main);
    }

    /**
     * @param main activity
     * @return  a new constructed ball sprite
     */
    org.andengine.c.f.e createBallSprite(Main main) {
        return new org.andengine.c.f.e(0,
                0,
                ballTexture,
                main.C());
    }

    org.andengine.c.f.e createRetryButton(Main main) {
        return new RetryButton(this, 0, 0, retryTexture, main.C(), main);
    }

    org.andengine.c.f.e createExitButton(Main main) {
        return new ExitButton(this, 0, 0, exitTexture, main.C(), main);
    }

    /**
     * User has choose to exit the game.
     * @param main
     */
    void exitLevel(Main main) {
        main.finish();
    }

    /**
     * Continue to play the game with the next level.
     * @param main
     */
    void playNextLevel(Main main) {
        main.showScore(false, 0);
        main.getGameState().startTrial();
    }

    /**
     * Play the current level again.
     * @param main
     */
    void replayLevel(Main main) {
        main.showScore(false, 0);
        main.getGameState().restartLevel();
    }

}
