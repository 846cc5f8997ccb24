package com.cyrerex.journey.view;

import com.cyrerex.journey.sprite.Mover;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.util.modifier.ease.EaseSineInOut;

/**
 * Some game specific visual events when hitting a target or such.
 */
public class Effects {
    /**
     * This list is built lazily on the first applyRandomEffect. Its order does not matter because
     * the pick is uniform.
     */
    static List<EventHandler> effects;

    /**
     * Create all the different special effects so it's ready for action
     */
    static void initEffects() {
        effects = new ArrayList<EventHandler>();
        effects.add(new PopEffect());
        effects.add(new JumpEffect());
        effects.add(new SpawnHandler());
    }

    /**
     * Applies one randomly chosen effect.
     *
     * @param scene Game scene involved.
     * @param data the game object's data
     * @param sprite on screen game object to apply the effect to.
     * @return true if the event was successfully handled by the effect.
     */
    public static boolean applyRandomEffect(GameScene scene,
                                            Mover data,
                                            Entity sprite) {
        // An effect may decline by returning false. A declined pick is not retried, so the call
        // then returns false.
        if (effects == null) {
            initEffects();
        }
        Random r = new Random();
        // The pick is uniform over the three effects, and a new Random is made on every call.
        int index = r.nextInt(effects.size());
        return effects.get(index).spawn(scene, data, sprite);

    }

    /**
     * A little kick to draw attention to a specific sprite.
     *
     * @param sprite The sprite to inject some energy into.
     */
    public static void burst(Entity sprite) {
        float x = sprite.getX();
        float y = sprite.getY();
        Random r = new Random();
        // Offsets range from −10 to 9. The path runs x → x+offset → x−offset → x, so it ends where
        // it started and the repeats don't drift.
        int offsetX = (r.nextInt(20) - 10);
        int offsetY = (r.nextInt(20) - 10);
        float nextX = offsetX + x;
        float nextY = offsetY + y;
        float referenceX = x - offsetX;
        float referenceY = y - offsetY;
        final float totalDuration = 0.5f;
        final int burstCount = 4;
        // 0.5 / 4 = 0.125, so the three steps get 0.0625, 0.125 and 0.0625.
        float timeRoundTrip = totalDuration / burstCount;
        MoveModifier m1 = new MoveModifier(
                timeRoundTrip / 2f,
                x,
                y,
                nextX,
                nextY,
                EaseSineInOut.getInstance()
        );
        MoveModifier m2 = new MoveModifier(
                timeRoundTrip,
                nextX,
                nextY,
                referenceX,
                referenceY,
                EaseSineInOut.getInstance()
        );
        MoveModifier m3 = new MoveModifier(
                timeRoundTrip / 2,
                referenceX,
                referenceY,
                x,
                y,
                EaseSineInOut.getInstance()

        );
        SequenceEntityModifier combined = new SequenceEntityModifier(m1, m2, m3);
        LoopEntityModifier multi = new LoopEntityModifier(combined, burstCount);
        sprite.registerEntityModifier(multi);
    }
}
