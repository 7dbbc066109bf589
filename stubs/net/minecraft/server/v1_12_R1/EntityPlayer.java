// Stand-in for the Minecraft 1.12.2 server, not the real one.
package net.minecraft.server.v1_12_R1;

public class EntityPlayer extends EntityHuman {
	public final PlayerInteractManager playerInteractManager = new PlayerInteractManager();

	public EntityPlayer(String name, World world) {
		this.name = name;
		this.world = world;
	}
}
