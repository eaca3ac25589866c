# Writes R.java for package `pkg` from aapt's R.txt (the linked app's symbols, real ids).
#   awk -v pkg=com.example.app -f r-java.awk app/R.txt                -> every symbol
#   awk -v pkg=androidx.appcompat -f r-java.awk app/R.txt lib/R.txt   -> only the symbols
#       the library's own R.txt names (as the Android Gradle plugin does), with the app's ids
# R.txt lines: "int TYPE NAME 0x7f..." and "int[] styleable NAME { 0x.., 0x.. }"
# A library symbol the link dropped (styleable S_android_X, X unknown to the framework aapt
# linked against) is aliased to S_X when the library also declares an app attr X (lStar).
FNR == NR {
  key = $2 " " $3
  val = $4; for (i = 5; i <= NF; i++) val = val " " $i
  jt[key] = $1; value[key] = val
  if (!(key in seen)) { seen[key] = 1; order[++n] = key }
  next
}
{
  lib = 1; key = $2 " " $3
  if (key in seen) { want[key] = 1; next }
  if ($2 == "styleable" && $3 ~ /_android_/) {
    alias = $3; sub(/_android_/, "_", alias)
    if (("styleable " alias) in seen) { extra[++ne] = $3; extraval[$3] = value["styleable " alias]; next }
  }
  missing++
}
END {
  for (i = 1; i <= n; i++) {
    key = order[i]
    if (lib && !(key in want)) continue
    split(key, kv, " "); t = kv[1]
    if (!(t in body)) types[++nt] = t
    body[t] = body[t] "    public static final " jt[key] " " kv[2] " = " value[key] ";\n"
  }
  for (i = 1; i <= ne; i++) {
    if (!("styleable" in body)) types[++nt] = "styleable"
    body["styleable"] = body["styleable"] "    public static final int " extra[i] " = " extraval[extra[i]] "; // alias: attr unknown to the linked framework\n"
  }
  if (missing) printf "r-java: %s: %d symbols of the library's R.txt are not in the link\n", pkg, missing > "/dev/stderr"
  print "/* Generated from aapt's R.txt by tools/r-java.awk. Do not edit. */"
  print "package " pkg ";"
  print ""
  print "public final class R {"
  print "  private R() {}"
  for (i = 1; i <= nt; i++) {
    print "  public static final class " types[i] " {"
    print "    private " types[i] "() {}"
    printf "%s", body[types[i]]
    print "  }"
  }
  print "}"
}
