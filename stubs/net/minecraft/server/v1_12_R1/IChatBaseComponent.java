// Stand-in for the Minecraft 1.12.2 server, not the real one.
package net.minecraft.server.v1_12_R1;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.chat.ComponentSerializer;

public class IChatBaseComponent {
	private final String text;
	private final List<IChatBaseComponent> siblings = new ArrayList<>();

	private IChatBaseComponent(String text) {
		this.text = text;
	}

	public IChatBaseComponent addSibling(IChatBaseComponent sibling) {
		siblings.add(sibling);
		return this;
	}

	public String toPlainText() {
		StringBuilder text = new StringBuilder(this.text);
		for (IChatBaseComponent sibling : siblings) {
			text.append(sibling.toPlainText());
		}
		return text.toString();
	}

	public static class ChatSerializer {
		public static IChatBaseComponent a(String json) {
			// Flattens JSON to plain text; the server keeps styles and structure.
			return new IChatBaseComponent(BaseComponent.toPlainText(ComponentSerializer.parse(json)));
		}
	}
}
