package com.cyrerex.journey.view;

import android.graphics.Point;

import com.cyrerex.journey.view.element.StarSprite;

import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Gradient;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.ease.EaseSineInOut;

/**
 * A level-complete dialog with three progress stars, play, retry and exit buttons, and a rolling
 * ball.
 */
public class LevelScene extends Entity {

    /**
     * These are static and reassigned by every setup, so all instances share the positions
     * computed last.
     */
    static Point origin;
    static Point center;
    // texture of the rolling ball
    public ITextureRegion background;
    // the victory star
    StarSprite[] stars = new StarSprite[3];
    StarSprite[] starShadows = new StarSprite[3];
    // a "ball" illustrating an arbitrary object rolling through space
    Sprite ball;
    // text overlay showing the progress
    Text progressText;
    // play the next level now button.
    Sprite centerStar;
    Sprite rightStar; // replay now button
    Sprite leftStar; // exit button

    private TiledTextureRegion starTexture;
    private ITextureRegion playTexture;
    private ITextureRegion retryTexture;
    private ITextureRegion exitTexture;

    private int targetProgress = 0;
    private int shownProgress = 0;

    public static LevelScene create(Main main,
                                    TiledTextureRegion starTexture, // star image for the progress bar
                                    ITextureRegion playTexture, // play now button
                                    ITextureRegion retryTexture, // retry now button
                                    ITextureRegion exitTexture, // exit the level button
                                    ITextureRegion background, // image of the rolling ball
                                    Font progressFont // font for the progress overlays
    ) {
        // setup computes origin before it is read two lines below, so this order has to stay.
        Scene scene = main.getScene();
        LevelScene created = new LevelScene();
        created.setup(main, scene, starTexture, playTexture, retryTexture, exitTexture, background, progressFont);
        scene.attachChild(created);
        created.setPosition(origin.x, origin.y);
        return created;
    }

    private void setup(Main main, Scene engineScene, TiledTextureRegion starTexture, ITextureRegion playTexture, ITextureRegion retryTexture, ITextureRegion exitTexture, ITextureRegion background, Font progressFont) {
        this.starTexture = starTexture;
        this.playTexture = playTexture;
        this.retryTexture = retryTexture;
        this.exitTexture = exitTexture;
        this.background = background;

        // shown position and the hidden position below the screen
        center = new Point(0, 0);
        // The hidden y is one camera height plus 10 below the shown one: with the default camera,
        // 720 + 10 = 730.
        origin = new Point(center.x, center.y + (main.getCount()) + 10);

        // sets up a transparent gradient over the whole screen
        Gradient gradient;
        GradientLayer child = new GradientLayer(
                this,
                main.getScore() / 2,
                main.getCount() / 2,
                main.getScore(),
                main.getCount(),
                main.getVertexBufferObjectManager());


        engineScene.registerTouchArea((ITouchArea) child);
        child.setGradient(new Color(0f, 0f, 0f, 0.8f), new Color(0f, 0f, 0f, 0.2f), 0f, 1f);
        child.setGradientDitherEnabled(true);
        child.setGradientFitToBounds(true);
        gradient = child;
        attachChild(gradient);

        Entity contentSprite = new Entity();

        // the stars sit at the middle of the screen
        int rootY = main.getCount() / 2 + 25;
        int rootX = main.getScore() / 2;

        // Stars and the play button are one fifth of the camera height, e.g. 720 / 5 = 144.
        int distance = main.getCount() / 5;

        ball = createBallSprite(main);
        ball.setPosition(-500, -500);
        attachChild(ball);

        for (int i = 0; i < stars.length; i++) {
            stars[i] = createStar(main);
            starShadows[i] = createStar(main);
            stars[i].setSize(distance, distance);
            starShadows[i].setSize(distance, distance);
            starShadows[i].setScale(1.1f);
            starShadows[i].setAlpha(0.15f);
            stars[i].setCurrentTileIndex(0);
            starShadows[i].setCurrentTileIndex(2);
            contentSprite.attachChild(starShadows[i]);
            contentSprite.attachChild(stars[i]);
        }

        // the stars stand in a row, each with a faint shadow behind it
        int spread = (int) (stars[1].getWidth() + 15);
        starShadows[1].setPosition(rootX, rootY);
        stars[1].setPosition(rootX, rootY);
        starShadows[0].setPosition(rootX - spread, rootY);
        stars[0].setPosition(rootX - spread, rootY);
        starShadows[2].setPosition(rootX + spread, rootY);
        stars[2].setPosition(rootX + spread, rootY);

        // create the play, start over, and exit level buttons
        centerStar = createPlayButton(main);
        centerStar.setSize(distance, distance);
        // The separation is half of stars[1].getHeight() plus half of centerStar.getHeight(),
        // plus a 45-unit gap.
        int separation = (int) (stars[1].getHeight() / 2f + centerStar.getHeight() / 2f + 45);

        centerStar.setPosition(stars[1].getX(), stars[1].getY() - separation);
        engineScene.registerTouchArea((ITouchArea) centerStar);
        contentSprite.attachChild(centerStar);

        // the replay button is right of the play button, the exit button left of it
        rightStar = createRetryButton(main);
        rightStar.setSize(distance - 15, distance - 15);
        // The side buttons are 15 smaller than the play button and sit 1.7 × distance from it: 1.7
        // × 144 = 244.8, truncated to 244.
        int edgeSpread = (int) (1.7 * distance);
        rightStar.setPosition(centerStar.getX() + edgeSpread, centerStar.getY());
        engineScene.registerTouchArea((ITouchArea) rightStar);
        attachChild(rightStar);


        leftStar = createExitButton(main);
        leftStar.setSize(distance - 15, distance - 15);
        leftStar.setPosition(centerStar.getX() - edgeSpread, centerStar.getY());
        engineScene.registerTouchArea((ITouchArea) leftStar);
        attachChild(leftStar);

        progressText = new Text(
                0, 0, progressFont, "0%", 4, main.getVertexBufferObjectManager());
        progressText.setAnchorCenter(0, 0);
        // distance is already an int, so this divides as integers: 144 / 2 = 72.
        progressText.setPosition(stars[2].getX() + (int) distance / 2, stars[2].getY() + (int) distance / 2);
        contentSprite.attachChild(progressText);

        // add the stars, the play button and the progress text to the level complete dialog
        attachChild(contentSprite);

    }

    /**
     * Slides the scene in when shown and out when hidden.
     */
    @Override
    public void setVisible(boolean isShown) {
        if (isShown) {
            registerEntityModifier(new MoveYModifier(0.3f, getY(), center.y));
        } else {
            registerEntityModifier(new MoveYModifier(0.8f, getY(), origin.y));
        }
    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {
        // Each call advances progress by exactly one, whatever time has elapsed, so counting to
        // 100 takes 100 calls.
        if (isVisible() && targetProgress != shownProgress) {
            // increment is 100 / 3 = 33 in integer division. Star 0 fills for 1–33, star 1 for
            // 34–66, and star 2 from 67, so each star reaches 1 before the next one starts. The
            // index is capped at 2, and the fill is clamped to 1: at 100, (100 − 66) / 33 becomes 1.
            final int increment = 100 / stars.length;
            int nextTick = ++shownProgress;
            progressText.setText(nextTick + "%");
            // Above 33 the text gets Color.WHITE; show() puts it back to Color.RED.
            if (shownProgress > increment) {
                progressText.setColor(Color.WHITE);
            }
            float scaling = 1f + ((float) shownProgress) / 50f;
            int starIndex = Math.min((shownProgress - 1) / increment, stars.length - 1);
            float starPercentage = Math.min(((float) (shownProgress - (increment * starIndex))) / increment, 1);
            stars[starIndex].setScale(starPercentage);

            if (targetProgress == shownProgress) {
                for (int i = 0; i < stars.length; i++) {
                    // A star counts as reached 10 before its threshold: 23 for star 0, 56 for star
                    // 1, 89 for star 2.
                    if (((i + 1) * increment) - 10 <= shownProgress) {
                        // a reached star spins once
                        stars[i].registerEntityModifier(new RotationModifier(2.5f, 0f, 360f, EaseSineInOut.getInstance()));
                    } else {
                        stars[i].registerEntityModifier(new ScaleModifier(1f, stars[i].getScaleX(), 0f));
                    }
                }
                // encourage the player starting at 1/3 completion
                float encourage = (33 <= shownProgress ? 1f : 0.15f);
                centerStar.registerEntityModifier(new AlphaModifier(2f, 0f, encourage, EaseSineInOut.getInstance()));

            }

        }
        super.onManagedUpdate(pSecondsElapsed);
    }

    /**
     * Creates the motion and rotation for a ball to move across the victory screen.
     * @param centerX horizontal center of the screen
     * @param centerY vertical center of the screen
     * @return the modifier for the motion
     */
    IEntityModifier createBallMotion(int centerX, int centerY) {
        // startX lies beyond the center on a random side. With centerX 600 that gives 1400–1599 or
        // −399 to −200. signum is 0 when nextInt(100) returns 50, which starts the ball at
        // centerX. The end point mirrors the start through the center, and startY lies in 0 to 2 ×
        // centerY − 1.
        Random r = new Random();
        int startX = centerX +
                ((r.nextInt(200) + 200 + centerX) * ((int) Math.signum(50 - r.nextInt(100))));
        int startY = r.nextInt(centerY * 2);
        MoveModifier motion = new MoveModifier(
                15,
                startX, //origin x
                startY,
                startX + ((centerX - startX) * 2),
                startY + ((centerY - startY) * 2));
        // The rotation ranges from 180 to 359 degrees.
        RotationModifier r90
                = new RotationModifier(15, 0, r.nextInt(180) + 180);
        return new ParallelEntityModifier(motion, r90);
    }

    /**
     * escapePercentage is clamped to 0–100. Hiding sets the target to 0. Either way shownProgress
     * restarts at 0, so the count replays from zero on every call.
     */
    public void show(boolean canShow, Main main, int escapePercentage) {
        final int totalPercent = 100;
        setVisible(canShow);
        if (canShow) {
            targetProgress = escapePercentage >= 0 ? escapePercentage : 0;
            if (targetProgress > totalPercent) {
                targetProgress = totalPercent;
            }
            progressText.setColor(Color.RED);
            // the stars start empty and fill while the progress counts up; the buttons start transparent
            for (int i = 0; i < stars.length; i++) {
                stars[i].setCurrentTileIndex(2);
                stars[i].setScale(0f);
                stars[i].setRotation(0);
                centerStar.setAlpha(0);
                rightStar.setAlpha(0);
            }

            // fade the retry button in
            rightStar.registerEntityModifier(new AlphaModifier(1.5f, 0f, 1f));

            int centerX = main.getScore() / 2;
            int centerY = main.getCount() / 2;

            // let a ball roll through the screen
            ball.setAlpha(1f);
            ball.clearEntityModifiers();
            IEntityModifier rolling = createBallMotion(centerX, centerY);
            ball.registerEntityModifier(rolling);

        } else {
            targetProgress = 0;
            ball.setAlpha(0);
        }
        shownProgress = 0;

    }

    /**
     * @return A new victory star for the victory dialog
     */
    StarSprite createStar(Main main) {
        return new StarSprite(0, 0, starTexture, main.getVertexBufferObjectManager());
    }

    Sprite createPlayButton(Main main) {
        return new PlayButton(this, 0, 0, playTexture, main.getVertexBufferObjectManager(), main);
    }

    /**
     * @param main activity
     * @return  a new constructed ball sprite
     */
    Sprite createBallSprite(Main main) {
        return new Sprite(0,
                0,
                background,
                main.getVertexBufferObjectManager());
    }

    Sprite createRetryButton(Main main) {
        return new RetryButton(this, 0, 0, retryTexture, main.getVertexBufferObjectManager(), main);
    }

    Sprite createExitButton(Main main) {
        return new ExitButton(this, 0, 0, exitTexture, main.getVertexBufferObjectManager(), main);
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
        main.setOption(false, 0);
        main.getGameState().startTrial();
    }

    /**
     * Play the current level again.
     * @param main
     */
    void replayLevel(Main main) {
        main.setOption(false, 0);
        main.getGameState().restartLevel();
    }

}
