/*
 * Counts how many items of the type `Items.field_190929_cY` the player holds and draws that item
 * with the count at the element's `x`,`y`. `onRender` sums the matching stacks of
 * `mc.field_71439_g.field_71071_by.field_70462_a`, adds one if `func_184592_cb()` also matches,
 * and passes a new stack of that size to `itemrender`. `itemrender` brackets the draw between
 * `preitemrender` and `postitemrender`. The static block fills `constants` before `strings`, and
 * the constructor's element name comes from `strings`.
 */
package com.quavetia.eclient.guirewrite.elements;

import com.quavetia.eclient.guirewrite.Element;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public class Totems extends Element
{

    /**
     * Holds 0, 1 and 0x100, used as array indices, a boolean flag and a GL argument.
     */
    private static int[] constants;
    private static String[] strings;

    static {
        // Must run first: `initStrings` sizes its array with `constants[1]`, and `decodeString`
        // reads `constants[0]`.
        initConstants();
        initStrings();
    }

    private static void initStrings() {
        // Length is `constants[1]` = 1, so only slot 0 exists and is filled.
        strings = new String[constants[1]];
        strings[constants[0]] = decodeString("", "");
    }

    private static boolean isLessThan(int i, int i1) {
        return i < i1;
    }

    @Override
    public void onRender() {
        int count = 0;

        // The filter compares items by reference, and each match adds its full stack size, so
        // stacks of 3 and 2 give a count of 5.
        for (ItemStack stack : mc.field_71439_g.field_71071_by.field_70462_a
                .stream().filter(itemStack -> isSameObject(itemStack.func_77973_b(), Items.field_190929_cY))
                .collect(Collectors.toList()))
        {
            count += stack.func_190916_E();
        }

        // A match here adds exactly one, whatever that stack's size.
        if (isSameObject(mc.field_71439_g.func_184592_cb().func_77973_b(), Items.
                field_190929_cY))
        {
            count++;
        }

        // The count becomes the stack size so the overlay call in `itemrender` prints it; a count
        // of 0 still builds and draws the stack.
        ItemStack totems = new ItemStack(Items.field_190929_cY, count);
        itemrender(totems);
    }

    private static void preitemrender() {
        GL11.glPushMatrix();
        // `constants[1] != 0` is true, so depth writes are switched on.
        GL11.glDepthMask(constants[1] != 0);
        GlStateManager.func_179086_m(constants[2]);
        GlStateManager.func_179097_i();
        GlStateManager.func_179126_j();
        RenderHelper.func_74519_b();
        // Flattens depth to 0.01 for the item draw; `postitemrender` restores the z scale to 1.
        GlStateManager.func_179152_a(1.0f, 1.0f, 0.01f);
    }

    private static boolean isSameObject(Object o, Object o1) {
        return o == o1;
    }

    /**
     * The `glPushMatrix` in `preitemrender` is matched only by the `glPopMatrix` in
     * `postitemrender`, so the two calls must stay paired around every draw.
     */
    private void itemrender(ItemStack stack)
    {
        preitemrender();
        RenderItem renderItem = mc.func_175599_af();
        renderItem.func_180450_b(stack, (int) x, (int) y);
        // Draws the stack-size text over the icon at the same truncated integer position.
        renderItem.func_175030_a(mc.field_71466_p, stack, (int) x, (int) y);
        postitemrender();
    }

    public Totems()
    {
        // The static block has already filled `strings[0]`, since class initialization runs before
        // any constructor.
        super(strings[constants[0]]);
    }

    private static void postitemrender() {
        GlStateManager.func_179152_a(1.0f, 1.0f, 1.0f);
        RenderHelper.func_74518_a();
        GlStateManager.func_179141_d();
        GlStateManager.func_179084_k();
        GlStateManager.func_179140_f();
        // Scaling by 0.5 here and by 2.0 below leaves a net scale of 1 once both have run.
        GlStateManager.func_179139_a(0.5, 0.5, 0.5);
        GlStateManager.func_179097_i();
        GlStateManager.func_179126_j();
        GlStateManager.func_179152_a(2.0f, 2.0f, 2.0f);
        GL11.glPopMatrix();
    }

    @Override
    public void onEnable() {
        // Sized to the 16-pixel item drawn at `x`,`y`.
        width = 16;
        height = 16;
        super.onEnable();
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String decodeString(String s, String s1) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] c = s1.toCharArray();
        // `i` and `n` both start at 0 and rise together, so text character `n` is XORed with `c[n
        // % c.length]`; with a 3-character key, character 4 uses key character 1. An empty key
        // with non-empty text throws `ArithmeticException` from the modulo.
        int i = constants[0];
        char[] charArray = s.toCharArray();
        int length = charArray.length;
        int n = constants[0];
        while (isLessThan(n, length))
        {
            char c2 = charArray[n];
            sb.append((char) (c2 ^ c[i % c.length]));
            "".length();
            ++i;
            "".length();
            ++n;
            "".length();
            if ("".length() < -" ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static void initConstants() {
        // Three slots, all read by `initStrings`, `preitemrender` and `decodeString`.
        constants = new int[3];
        constants[0] = 0;
        constants[1] = " ".length();
        // GL_DEPTH_BUFFER_BIT
        constants[2] = 0x100;
    }
}
