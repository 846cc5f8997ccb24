// Stand-in for the AndEngine game engine: the scale particle modifier; between the two ages (in
// seconds) the particle's scale runs from one value to the other.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.Particle;

public class ScaleParticleModifier implements IParticleModifier {

	private final float fromTime;
	private final float toTime;
	private final float fromScale;
	private final float toScale;

	public ScaleParticleModifier(final float pFromTime, final float pToTime, final float pFromScale, final float pToScale) {
		this.fromTime = pFromTime;
		this.toTime = pToTime;
		this.fromScale = pFromScale;
		this.toScale = pToScale;
	}

	@Override
	public void onUpdateParticle(final Particle pParticle) {
		if (pParticle.age >= this.fromTime && pParticle.age <= this.toTime) {
			final float t = this.toTime > this.fromTime ? (pParticle.age - this.fromTime) / (this.toTime - this.fromTime) : 1;
			pParticle.setScale(this.fromScale + (this.toScale - this.fromScale) * t);
		}
	}

}
