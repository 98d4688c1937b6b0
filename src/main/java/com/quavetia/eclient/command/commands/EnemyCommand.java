/*
 * Handles a chat command that adds or removes a username on the shared enemy list held by the
 * Enemies class. execute reads a subcommand at index 1 and a name at index 2, checking the length
 * before each read, and answers every outcome with a chat message. Message text comes from the str
 * table, which the static block fills by decrypting strings through three helpers, after filling
 * the ints table that str is indexed with.
 */
package com.quavetia.eclient.command.commands;

import com.quavetia.eclient.command.Command;
import com.quavetia.eclient.enemy.Enemies;
import com.quavetia.eclient.enemy.Enemy;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EnemyCommand extends Command {

	public EnemyCommand() {
		// Name, description and two usage strings come from str, which the static block has
		// already filled.
		super(str[0], str[1], new String[] { str[2], str[3] });
	}

	@Override
	public void execute(String[] commands) {
		// Index 1 is read on the next branch, so fewer than two words stops here.
		if (commands.length < ints[2]) {
			sendChatMessage(str[4]);
			return;
		} else if (commands[ints[1]].equalsIgnoreCase(str[5])) {
			// A subcommand matching str[5] shows usage before any name is required.
			showSyntax(commands[ints[0]]);
			return;
		}
		// The name sits at index 2, so three words are needed.
		if (commands.length < ints[3]) {
			sendChatMessage(str[6]);
			return;
		}
		Enemy enemy = new Enemy(commands[ints[2]]);
		if (commands[ints[1]].equalsIgnoreCase(str[7])) {
			// Adding is skipped when the list already holds an equal entry, so a duplicate only
			// yields a message.
			if (!Enemies.getEnemies().contains(enemy)) {
				Enemies.addEnemy(enemy.getUsername());
				sendChatMessage(enemy.getUsername() + str[8]);
			} else {
				sendChatMessage(enemy.getUsername() + str[9]);
			}
		} else if (commands[ints[1]].equalsIgnoreCase(str[10])) {
			// Removal looks the name up rather than using contains.
			if (Enemies.getEnemyByName(enemy.getUsername()) != null) {
				Enemies.delEnemy(enemy.getUsername());
				sendChatMessage(enemy.getUsername() + str[11]);
			} else {
				sendChatMessage(enemy.getUsername() + str[12]);
			}
		} else {
			// Any other subcommand is echoed back between two message parts.
			sendChatMessage(str[13] + commands[ints[1]] + str[14]);
		}
	}
	
											private static int[] ints;

										private static String[] str;
									static {
								// initStr indexes str through ints, so ints must be filled first.
								initInts();
							initStr();
						}
					// Decodes the encrypted string table used by this command
					private static void initStr() {
				str = new String[ints[15]];
				str[ints[0]] = decryptXor("", "");
				str[ints[1]] = decryptDes("", "");
				str[ints[2]] = decryptCipher("", "");
				str[ints[3]] = decryptDes("", "");
				str[ints[4]] = decryptDes("", "");
				str[ints[5]] = decryptDes("", "");
				str[ints[6]] = decryptCipher("", "");
				str[ints[7]] = decryptXor("", "");
				str[ints[8]] = decryptCipher("", "");
				str[ints[9]] = decryptCipher("", "");
				str[ints[10]] = decryptXor("", "");
				str[ints[11]] = decryptDes("", "");
				str[ints[12]] = decryptDes("", "");
				str[ints[13]] = decryptCipher("", "");
				str[ints[14]] = decryptDes("", "");
			}
		private static void initInts() {
	ints = new int[16];
	ints[0] = 0;
	ints[1] = 1;
	ints[2] = 2;
	ints[3] = 3;
	ints[4] = 4;
	ints[5] = 5;
	ints[6] = 6;
	ints[7] = 7;
	ints[8] = 8;
	ints[9] = 9;
	ints[10] = 10;
	ints[11] = 11;
	ints[12] = 12;
	ints[13] = 13;
	ints[14] = 14;
	ints[15] = 15;
	}

private static String decryptDes(String s, String k) {
	try {
		// The digest is cut to its first eight bytes, the key length DES takes.
		byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("").digest(k.getBytes(StandardCharsets.UTF_8)), ints[8]);
		SecretKeySpec key = new SecretKeySpec(keyBytes, "DES");
		Cipher cipher = Cipher.getInstance("DES");
		// Mode 2 is Cipher.DECRYPT_MODE.
		cipher.init(2, key);
		byte[] decrypted = Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8));
		return new String(cipher.doFinal(decrypted), StandardCharsets.UTF_8);
	} catch (Exception e) {
		// Any failure is printed and the method returns null, which leaves that table entry null.
		e.printStackTrace();
	}
	return null;
}

private static String decryptXor(String s, String k) {
	// The Base64-decoded text is XORed char by char with the key, which repeats; with a three-char
	// key, the fourth char reuses key[0].
	s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
	StringBuilder decrypted = new StringBuilder();
	char[] keyArray = k.toCharArray();
	int j = ints[0];
	for (final char c : s.toCharArray()) {
		decrypted.append((char) (c ^ keyArray[j % keyArray.length]));
		++j;
	}
	return String.valueOf(decrypted);
}

private static String decryptCipher(String s, String k) {
	try {
		// Here the full digest serves as the key, not a truncated one.
		SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(k.getBytes(StandardCharsets.UTF_8)), "");
		Cipher cipher = Cipher.getInstance("");
		cipher.init(2, key);
		byte[] decrypted = Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8));
		return new String(cipher.doFinal(decrypted), StandardCharsets.UTF_8);
	} catch (Exception e) {
		e.printStackTrace();
	}
	return null;
}
}
