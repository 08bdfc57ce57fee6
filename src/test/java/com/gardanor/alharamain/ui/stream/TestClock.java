/*
 * Makes the JDK calendar classes read "now" from a system property, so tests can fix the date. The
 * first set attaches an agent through ByteBuddy and installs a transformer that rewrites
 * GregorianCalendar and CalendarProviderImpl. In both, every System.currentTimeMillis() call
 * becomes Long.getLong("test.clock", real time). set then writes the property. clear removes it,
 * so the rewritten code falls back to the real clock.
 */
package com.gardanor.alharamain.ui.stream;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;
import java.util.GregorianCalendar;

import net.bytebuddy.agent.ByteBuddyAgent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

/**
 * Test clock for the JDK calendars: Calendar.getInstance() and new GregorianCalendar (so
 * UmmalquraCalendar too) read "now" from the system property test.clock when it is set. Robolectric
 * moves only SystemClock, not these.
 */
final class TestClock {
    /**
     * Set only after retransformation succeeds, so a failed install is tried again on the next
     * set.
     */
    private static boolean installed;

    /**
     * Synchronized so two first calls cannot both attach the agent and add a second transformer.
     */
    static synchronized void set(long millis) throws Exception {
        if (!installed) install();
        System.setProperty("test.clock", Long.toString(millis));
    }

    static void clear() {
        System.clearProperty("test.clock");
    }

    /** Rewrites each System.currentTimeMillis() there to Long.getLong("test.clock", it). */
    private static void install() throws Exception {
        Instrumentation inst = ByteBuddyAgent.install();
        // The true passed with this transformer makes it usable for retransformation, which the
        // already loaded classes need.
        inst.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(Module m, ClassLoader l, String name, Class<?> c, ProtectionDomain d, byte[] b) {
                // Returning null leaves every other class's bytes unchanged.
                if (!"java/util/GregorianCalendar".equals(name) && !"sun/util/locale/provider/CalendarProviderImpl".equals(name)) return null;
                ClassReader reader = new ClassReader(b);
                // Building the writer from the reader copies unchanged methods as they are;
                // COMPUTE_MAXS resizes the stack, since the extra string raises its depth by one
                // slot.
                ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
                reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
                    @Override
                    public MethodVisitor visitMethod(int acc, String n, String desc, String s, String[] e) {
                        return new MethodVisitor(Opcodes.ASM9, super.visitMethod(acc, n, desc, s, e)) {
                            @Override
                            public void visitMethodInsn(int op, String owner, String mn, String md, boolean itf) {
                                // Stack trace of a rewritten call: the pushed String, then the
                                // original call adds the real long, Long.getLong(String, long)
                                // turns both into one Long, and longValue leaves a long, as the
                                // untouched call did.
                                boolean now = owner.equals("java/lang/System") && mn.equals("currentTimeMillis");
                                if (now) super.visitLdcInsn("test.clock");
                                super.visitMethodInsn(op, owner, mn, md, itf);
                                if (now) {
                                    super.visitMethodInsn(Opcodes.INVOKESTATIC, "java/lang/Long", "getLong", "(Ljava/lang/String;J)Ljava/lang/Long;", false);
                                    super.visitMethodInsn(Opcodes.INVOKEVIRTUAL, "java/lang/Long", "longValue", "()J", false);
                                }
                            }
                        };
                    }
                }, 0);
                return writer.toByteArray();
            }
        }, true);
        // Both classes are loaded by now, so only retransformation applies the rewrite to them.
        inst.retransformClasses(GregorianCalendar.class, Class.forName("sun.util.locale.provider.CalendarProviderImpl"));
        installed = true;
    }
}
