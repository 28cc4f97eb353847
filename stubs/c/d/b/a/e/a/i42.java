// Stand-in for an obfuscated Play-services type (not served); app.util.Strings only passes it on.
package c.d.b.a.e.a;

public class i42 {
}
