// Stand-in for the Minecraft 1.12.2 server, not the real one.
package net.minecraft.server.v1_12_R1;

public class EntityLiving extends Entity {
}
