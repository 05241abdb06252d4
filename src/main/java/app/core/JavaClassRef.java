/*
 * Wraps a java.lang.Class as a class reference that works without full Kotlin reflection. It
 * answers instance checks and gives qualified and simple names in Kotlin form where Button maps
 * the Java name, and otherwise falls back to the JVM's own names. Equality and hashing both use
 * the class that DelayUtils.javaObjectType returns, so the two stay consistent. A static table
 * gives the arity of each Kotlin function interface for instance checks.
 */
package app.core;

import app.core.qm6;
import app.core.vk0;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class JavaClassRef implements KClassLike, vk0 {

    /**
     * Maps each interface from Function0 to Function22 to its number of parameters, 0 to 22, which
     * comes from its position in the list built in the static block.
     */
    public static final Map KNOWN_CLASS_IDS;
    public final Class jClass;

    static {
        Iterable iterable = CollectionUtils.listOf(new Class[]{kotlin.jvm.functions.Function0.class, kotlin.jvm.functions.Function1.class, kotlin.jvm.functions.Function2.class, kotlin.jvm.functions.Function3.class, kotlin.jvm.functions.Function4.class, kotlin.jvm.functions.Function5.class, kotlin.jvm.functions.Function6.class, kotlin.jvm.functions.Function7.class, kotlin.jvm.functions.Function8.class, kotlin.jvm.functions.Function9.class, kotlin.jvm.functions.Function10.class, kotlin.jvm.functions.Function11.class, kotlin.jvm.functions.Function12.class, kotlin.jvm.functions.Function13.class, kotlin.jvm.functions.Function14.class, kotlin.jvm.functions.Function15.class, kotlin.jvm.functions.Function16.class, kotlin.jvm.functions.Function17.class, kotlin.jvm.functions.Function18.class, kotlin.jvm.functions.Function19.class, kotlin.jvm.functions.Function20.class, kotlin.jvm.functions.Function21.class, kotlin.jvm.functions.Function22.class});
        // The list is presized with CollectionUtils.sizeOrDefault, using 10 as the default.
        Collection destination = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
        int index = 0;
        for (Object item : iterable) {
            int i = index + 1;
            // The index can only turn negative after int overflow. throwIndexOverflow reports
            // that, and the throw null after it is reached only if that call returns.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            ((List) destination).add(new AccountTarget((Class) item, Integer.valueOf(index)));
            index = i;
        }
        KNOWN_CLASS_IDS = StateFactory.toMap((List) destination);
    }

    public JavaClassRef(Class cls) {
        // getClass() serves as a null check: a null class throws NullPointerException here, before
        // the field is set.
        cls.getClass();
        this.jClass = cls;
    }

    @Override
    public final Class a() {
        return this.jClass;
    }

    /**
     * Function interfaces are checked by arity through Flows.isFunctionOfArity rather than
     * Class.isInstance; Function2, for example, looks up 2. A primitive class is first replaced by
     * the type javaObjectType gives for its Kotlin class, because Class.isInstance on a primitive
     * class is false for every value.
     */
    public final boolean isInstance(Object value) {
        Class cls = this.jClass;
        cls.getClass();
        Number num = (Integer) KNOWN_CLASS_IDS.get(cls);
        return num != null ? Flows.isFunctionOfArity(num.intValue(), value) : (cls.isPrimitive() ? DelayUtils.javaObjectType(ClassMapping.kotlinClass(cls)) : cls).isInstance(value);
    }

    @Override
    public final boolean equals(Object other) {
        // Two refs are equal when their javaObjectType classes are equal, and hashCode hashes that
        // same class.
        return other instanceof JavaClassRef && DelayUtils.javaObjectType(this).equals(DelayUtils.javaObjectType((KClassLike) other));
    }

    /**
     * Anonymous and local classes give null. A primitive array gets its component's Kotlin name
     * plus "Array", and any other array gets "kotlin.Array". Any other class uses
     * Button.kotlinQualifiedName when that returns a name, and getCanonicalName when it does not.
     */
    public final String qualifiedName() {
        String componentName;
        String kotlinName;
        String primitiveName;
        Class cls = this.jClass;
        cls.getClass();
        if (cls.isAnonymousClass() || cls.isLocalClass()) {
            return null;
        }
        if (cls.isArray()) {
            String arrayName = null;
            Class componentType = cls.getComponentType();
            if (componentType.isPrimitive() && (componentName = componentType.getName()) != null && (primitiveName = Button.kotlinQualifiedName(componentName)) != null) {
                arrayName = primitiveName.concat("Array");
            }
            return arrayName == null ? "kotlin.Array" : arrayName;
        }
        String className = cls.getName();
        return (className == null || (kotlinName = Button.kotlinQualifiedName(className)) == null) ? cls.getCanonicalName() : kotlinName;
    }

    public final String simpleName() {
        String componentName;
        String kotlinName;
        String primitiveName;
        Class cls = this.jClass;
        cls.getClass();
        if (cls.isAnonymousClass()) {
            return null;
        }
        // A local class passes its JVM simple name and the name of its enclosing method or
        // constructor plus '$' to qm6.q1. With no enclosing method or constructor, it passes '$'
        // to qm6.p1.
        if (cls.isLocalClass()) {
            String simpleName = cls.getSimpleName();
            Method enclosingMethod = cls.getEnclosingMethod();
            if (enclosingMethod != null) {
                String strName = enclosingMethod.getName();
                return qm6.q1(simpleName, strName + "$", simpleName);
            }
            Constructor enclosingConstructor = cls.getEnclosingConstructor();
            if (enclosingConstructor != null) {
                String strName2 = enclosingConstructor.getName();
                return qm6.q1(simpleName, strName2 + "$", simpleName);
            }
            return qm6.p1('$', simpleName, simpleName);
        }
        // A class that is not an array prefers Button.kotlinSimpleName and falls back to
        // getSimpleName.
        if (!cls.isArray()) {
            String className = cls.getName();
            return (className == null || (kotlinName = Button.kotlinSimpleName(className)) == null) ? cls.getSimpleName() : kotlinName;
        }
        // A primitive array takes its component's Kotlin simple name plus "Array"; an object array
        // is just "Array".
        String arrayName = null;
        Class componentType = cls.getComponentType();
        if (componentType.isPrimitive() && (componentName = componentType.getName()) != null && (primitiveName = Button.kotlinSimpleName(componentName)) != null) {
            arrayName = primitiveName.concat("Array");
        }
        return arrayName == null ? "Array" : arrayName;
    }

    @Override
    public final int hashCode() {
        return DelayUtils.javaObjectType(this).hashCode();
    }

    @Override
    public final String toString() {
        // Example: for String.class this gives "class java.lang.String (Kotlin reflection is not
        // available)".
        return this.jClass.toString() + " (Kotlin reflection is not available)";
    }
}
