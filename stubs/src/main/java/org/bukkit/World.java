package org.bukkit;

/** Stand-in for the server API's World: counts the effects played and the span they cover. */
public class World {
	int played;
	Effect effect;
	final double[] min = new double[3], max = new double[3];

	public void playEffect(Location loc, Effect effect, int data) {
		double[] c = {loc.x, loc.y, loc.z};
		for (int i = 0; i < 3; i++) {
			min[i] = played == 0 ? c[i] : Math.min(min[i], c[i]);
			max[i] = played == 0 ? c[i] : Math.max(max[i], c[i]);
		}
		played++;
		this.effect = effect;
	}
}
