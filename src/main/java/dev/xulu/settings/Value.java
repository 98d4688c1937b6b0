/*
 * Holds one module setting. Its kind follows from its contents: a toggle while the value is a
 * Boolean, a number while it is a Number, and a mode once options are set. setValue swaps the
 * value and then reports old and new to the single listener, if one is set.
 */
package dev.xulu.settings;

import com.quavetia.eclient.module.Module;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * One named setting of a module: a toggle, a number with min/max, or a mode with options.
 */
public class Value<T> {
    private final String name;
    private final Module parentMod;
    private T value;
    private T min;
    private T max;
    /**
     * Stays null unless one of the option constructors ran, so isMode is false for every other
     * setting.
     */
    private List<String> options;
    private Consumer<OnChangedValue<T>> listener;

    public Value(String name, Module parentMod, T value) {
        this.name = name;
        this.parentMod = parentMod;
        this.value = value;
    }

    public Value(String name, Module parentMod, T value, T min, T max) {
        this(name, parentMod, value);
        this.min = min;
        this.max = max;
    }

    /**
     * Each option is stored as its String.valueOf text, so a null option becomes the text "null".
     */
    public Value(String name, Module parentMod, T value, T[] options) {
        this(name, parentMod, value);
        this.options = new ArrayList<>();
        for (T option : options) {
            this.options.add(String.valueOf(option));
        }
    }

    /**
     * The caller's list is stored as the same object, so later edits to that list change the
     * options too.
     */
    public Value(String name, Module parentMod, T value, ArrayList<String> options) {
        this(name, parentMod, value);
        this.options = options;
    }

    /**
     * Replaces any earlier listener and returns this, so it can be chained onto register.
     */
    public Value<T> onChanged(Consumer<OnChangedValue<T>> listener) {
        this.listener = listener;
        return this;
    }

    public T getValue() {
        return value;
    }

    /**
     * The listener runs after the assignment, so getValue already returns the new value inside it.
     * It also runs when the new value equals the old one.
     */
    public void setValue(T value) {
        T old = this.value;
        this.value = value;
        if (listener != null) {
            listener.accept(new OnChangedValue<>(old, value));
        }
    }

    public String getName() {
        return name;
    }

    public Module getParentMod() {
        return parentMod;
    }

    public T getMin() {
        return min;
    }

    public T getMax() {
        return max;
    }

    public List<String> getOptions() {
        return options;
    }

    /**
     * Checks the current value, so a null value is neither a toggle nor a number. A Boolean value
     * with options counts as both a toggle and a mode.
     */
    public boolean isToggle() {
        return value instanceof Boolean;
    }

    public boolean isNumber() {
        return value instanceof Number;
    }

    public boolean isMode() {
        return options != null;
    }
}
