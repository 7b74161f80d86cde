/*
 * Each static getter loads messages.yml from disk into Main's shared editor and returns the string
 * stored under one Messages key, so edits to the file are seen on the next lookup without a
 * restart. A failed load is only printed, and the lookup then reads whatever the shared editor
 * holds. A key absent from the file gives null from getString.
 */
package plugin.malxaniza.main;

public class MessagesConfig {
	/**
	 * Rank calls this once per command and puts the result in front of every templated reply.
	 */
	public static String prefix () {
		String prefix = "";
		try {
			Main.editor.load(Main.Messages);
		}catch(Exception e) {
			e.printStackTrace();
		}
		// Every other getter repeats these load-then-read steps, differing only in the key it
		// reads.
		prefix = Main.editor.getString("Messages.prefix");
		return prefix;
	}
	public static String invaildperms () {
		String invaildperms = "";
		try {
			Main.editor.load(Main.Messages);
		}catch(Exception e) {
			e.printStackTrace();
		}
		invaildperms = Main.editor.getString("Messages.invaildperms");
		return invaildperms;
	}
	public static String invaildplayer () {
		String invaildplayer = "";
		try {
			Main.editor.load(Main.Messages);
		}catch(Exception e) {
			e.printStackTrace();
		}
		invaildplayer = Main.editor.getString("Messages.invaildplayer");
		return invaildplayer;
	}
	public static String invaildrank () {
		String invaildrank = "";
		try {
			Main.editor.load(Main.Messages);
		}catch(Exception e) {
			e.printStackTrace();
		}
		invaildrank = Main.editor.getString("Messages.invaildrank");
		return invaildrank;
	}
	public static String targetrankchange () {
		String targetrankchange = "";
		try {
			Main.editor.load(Main.Messages);
		}catch(Exception e) {
			e.printStackTrace();
		}
		targetrankchange = Main.editor.getString("Messages.targetrankchange");
		return targetrankchange;
	}
	public static String senderrankchange () {
		String senderrankchange = "";
		try {
			Main.editor.load(Main.Messages);
		}catch(Exception e) {
			e.printStackTrace();
		}
		senderrankchange = Main.editor.getString("Messages.senderrankchange");
		return senderrankchange;
	}
	/**
	 * The template carries {player} and {rank}; Rank sends it to all online players when
	 * Settings.Broadcast is true.
	 */
	public static String broadcastmessage () {
		String broadcastmessage = "";
		try {
			Main.editor.load(Main.Messages);
		}catch(Exception e) {
			e.printStackTrace();
		}
		broadcastmessage = Main.editor.getString("Messages.broadcastmessage");
		return broadcastmessage;
	}
	public static String targetrankremove () {
		String targetrankremove = "";
		try {
			Main.editor.load(Main.Messages);
		}catch(Exception e) {
			e.printStackTrace();
		}
		targetrankremove = Main.editor.getString("Messages.targetrankremove");
		return targetrankremove;
	}
	public static String senderrankremove () {
		String senderrankremove = "";
		try {
			Main.editor.load(Main.Messages);
		}catch(Exception e) {
			e.printStackTrace();
		}
		senderrankremove = Main.editor.getString("Messages.senderrankremove");
		return senderrankremove;
	}
	/**
	 * Rank shows this after reloadConfig, which rereads config.yml only; messages.yml is reread by
	 * each getter anyway.
	 */
	public static String configreloaded () {
		String configreloaded = "";
		try {
			Main.editor.load(Main.Messages);
		}catch(Exception e) {
			e.printStackTrace();
		}
		configreloaded = Main.editor.getString("Messages.configreloaded");
		return configreloaded;
	}
}
