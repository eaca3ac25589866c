#!/usr/bin/env bash
# Android build step for a plain Maven build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin:build-classpath
# wrote the AAR dependencies to target/aar/main.path (compile+runtime) and target/aar/test.path
# (test only). Needs bash, unzip, sed, awk, find, and Debian's aapt + android-framework-res.
#
#  1. unzips each AAR once to target/aar/<group tail>.<artifactId>-<version>/ and rewrites
#     what aapt v1 (API 29) cannot read in its res/ (see sanitize_res)
#  2. AAR classes onto the class paths: main AARs -> target/classes,
#     test-only AARs (androidx.test:monitor, ...) -> target/test-classes
#  3. aapt package: src/main/res + every main AAR's res/ -> target/android/resources.ap_
#     (what Robolectric loads) and target/android/R.txt
#  4. R.java per package into target/generated-sources/aapt (tools/r-java.awk)
set -euo pipefail

BASEDIR=${BASEDIR:?}
BUILD_DIR=${BUILD_DIR:?}
AAPT=${AAPT:-aapt}
FRAMEWORK_APK=${FRAMEWORK_APK:-/usr/share/android-framework-res/framework-res.apk}

MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"
AAR_DIR="$BUILD_DIR/aar"
GEN="$BUILD_DIR/generated-sources/aapt"
OUT="$BUILD_DIR/android"
AP="$OUT/resources.ap_"
TOOLS="$BASEDIR/tools"
mkdir -p "$BUILD_DIR/classes" "$BUILD_DIR/test-classes" "$OUT"
log() { echo "android-prepare: $*" >&2; }

command -v "$AAPT" >/dev/null || { log "$AAPT not found: apt-get install aapt android-framework-res"; exit 1; }
[ -f "$FRAMEWORK_APK" ] || { log "$FRAMEWORK_APK missing: apt-get install android-framework-res"; exit 1; }

# Names of the framework's resources (type/name) and attrs, to spot what a newer AAR needs
FW_RES="$OUT/framework-res.txt"
FW_ATTRS="$OUT/framework-attrs.txt"
if [ ! -s "$FW_ATTRS" ] || [ "$FRAMEWORK_APK" -nt "$FW_ATTRS" ]; then
  "$AAPT" dump resources "$FRAMEWORK_APK" 2>/dev/null \
    | sed -n -E 's/^ *spec resource 0x[0-9a-f]+ android:([a-z]+\/[A-Za-z0-9_.]+):.*/\1/p' | sort -u > "$FW_RES"
  sed -n 's#^attr/##p' "$FW_RES" | sort -u > "$FW_ATTRS"
fi

# ---- 1. unpack + sanitize ----------------------------------------------------
# aapt v1 (Android 10's, linking against API 29) fails on things newer AARs' res/ hold.
# Each rewrite below keeps the resource set the same except where noted.
sanitize_res() { # $1 = an unpacked AAR's res dir
  local res=$1 name x unknown
  name=$(basename "$(dirname "$res")")
  # (a) <id name="x"/> -> <item type="id" name="x"/>   (lifecycle >= 2.6, savedstate >= 1.2)
  # (b) <attr format=".." name="android:x"/> -> no format  (constraintlayout 2.1: "already defined")
  # (c) <dimen>30%</dimen> -> fraction-typed dimen item   (material >= 1.6)
  find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e '/<attr [^>]*name="android:/s/[[:space:]]format="[^"]*"//' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # (d) <macro> (aapt2 only; material >= 1.9): expand @macro/x references, drop definitions
  local macros="$res/../macros.tsv"
  { grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$res" --include='*.xml' || true; } \
    | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' > "$macros"
  if [ -s "$macros" ]; then
    { grep -rlE '@macro/|<macro ' "$res" --include='*.xml' || true; } | while read -r f; do
      awk -F'\t' 'NR == FNR { m[$1] = $2; next }
        /<macro / { next }
        { line = $0
          while (match(line, /@macro\/[A-Za-z0-9_]+/))
            line = substr(line, 1, RSTART - 1) m[substr(line, RSTART + 7, RLENGTH - 7)] substr(line, RSTART + RLENGTH)
          print line }' "$macros" "$f" > "$f.tmp" && mv "$f.tmp" "$f"
    done
    log "$name: $(wc -l < "$macros") <macro>s expanded"
  fi
  # (e) android: attrs newer than API 29 (android:lStar, API 31, core >= 1.7): drop their
  #     declare-styleable entries, style items and XML attributes. The R field the library
  #     code still reads (ColorStateListItem_android_lStar) is aliased by r-java.awk.
  unknown=$( { grep -rhoE '(name="android:[A-Za-z_][A-Za-z0-9_]*"|[[:space:]]android:[A-Za-z_][A-Za-z0-9_]*=)' \
      "$res" --include='*.xml' || true; } | sed -E 's/.*android:([A-Za-z0-9_]+).*/\1/' | sort -u | comm -23 - "$FW_ATTRS")
  for x in $unknown; do
    { grep -rlE "android:$x\b" "$res" --include='*.xml' || true; } | xargs -r sed -i -E \
      -e "/<attr name=\"android:$x\"[^>]*\/>/d" \
      -e "/<item name=\"android:$x\">.*<\/item>/d" \
      -e "s/[[:space:]]android:$x=\"[^\"]*\"//g"
    log "$name: dropped android:$x (not in the API 29 framework)"
  done
  # (f) framework colors newer than API 29 (@android:color/system_accent1_600, API 31; in
  #     material's *-v31 dirs): a fixed grey stands in
  unknown=$( { grep -rhoE '@android:color/[A-Za-z0-9_]+' "$res" --include='*.xml' || true; } \
    | sed 's/@android://' | sort -u | comm -23 - "$FW_RES")
  if [ -n "$unknown" ]; then
    for x in $unknown; do printf 's#@android:%s([^A-Za-z0-9_])#\\#FF808080\\1#g\n' "$x"; done > "$res/../fw-colors.sed"
    { grep -rlE '@android:color/' "$res" --include='*.xml' || true; } | xargs -r sed -i -E -f "$res/../fw-colors.sed"
    log "$name: $(echo "$unknown" | wc -l) framework colors newer than API 29 replaced by #FF808080"
  fi
}

unpack_list() { # $1 = ':'-separated AAR file list; prints one unpacked AAR dir per line
  [ -s "$1" ] || return 0
  local f d
  tr ':' '\n' < "$1" | sort | while read -r f; do
    [ -n "$f" ] || continue
    d="$AAR_DIR/$(basename "$(dirname "$(dirname "$(dirname "$f")")")").$(basename "$f" .aar)"
    if [ ! -f "$d/.unpacked" ] || [ "$f" -nt "$d/.unpacked" ] || [ "$TOOLS/android-prepare.sh" -nt "$d/.unpacked" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
      if [ -d "$d/res" ]; then sanitize_res "$d/res"; fi
      touch "$d/.unpacked"
    fi
    echo "$d"
  done
}
# (lists go through files, not process substitution, so that a failure stops the build)
unpack_list "$AAR_DIR/main.path" > "$OUT/main-aars.txt"
unpack_list "$AAR_DIR/test.path" > "$OUT/test-aars.txt"
mapfile -t MAIN_AARS < "$OUT/main-aars.txt"
mapfile -t TEST_AARS < "$OUT/test-aars.txt"

# ---- 2. classes ---------------------------------------------------------------
extract_classes() { # $1 = unpacked AAR dir, $2 = destination dir
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
  done
}
stamp="$OUT/classes.stamp"
if [ ! -f "$stamp" ] || [ "$AAR_DIR/main.path" -nt "$stamp" ] || [ "$AAR_DIR/test.path" -nt "$stamp" ] \
   || [ ! -d "$BUILD_DIR/classes/androidx" ]; then
  for a in "${MAIN_AARS[@]}"; do extract_classes "$a" "$BUILD_DIR/classes"; done
  for a in "${TEST_AARS[@]}"; do extract_classes "$a" "$BUILD_DIR/test-classes"; done
  touch "$stamp"
  log "classes of ${#MAIN_AARS[@]} main AARs -> target/classes, ${#TEST_AARS[@]} test AARs -> target/test-classes"
fi

# ---- 3. aapt --------------------------------------------------------------------
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
app_pkg=$(pkg_of "$MANIFEST")
res_args=(-S "$APP_RES")        # first -S wins: app, then the libraries
declare -A lib_r=()             # package -> R.txt files of the AARs with that package
for a in "${MAIN_AARS[@]}"; do
  if [ -d "$a/res" ] && [ -n "$(ls -A "$a/res")" ]; then res_args+=(-S "$a/res"); fi
  if [ -s "$a/R.txt" ]; then    # its code refers to resources: it needs an R class
    p=$(pkg_of "$a/AndroidManifest.xml")
    if [ -n "$p" ] && [ "$p" != "$app_pkg" ]; then lib_r[$p]="${lib_r[$p]:-} $a/R.txt"; fi
  fi
done

if [ -f "$AP" ] && [ -d "$GEN" ] && [ -z "$(find "$MANIFEST" "$APP_RES" "$AAR_DIR/main.path" \
     "$TOOLS" $([ -d "$APP_ASSETS" ] && echo "$APP_ASSETS") -newer "$AP" -print -quit)" ]; then
  exit 0                         # nothing changed since the last link
fi

# aapt v1 resolves "@id/x" only once x is known; material's layouts refer to ids defined
# further down the same file. Declare every "@+id/x" of every res dir up front.
mkdir -p "$OUT/ids-res/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for ((i = 1; i < ${#res_args[@]}; i += 2)); do
    grep -rhoE '@\+id/[A-Za-z0-9_]+' "${res_args[$i]}" --include='*.xml' || true
  done | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$OUT/ids-res/values/ids.xml"
res_args+=(-S "$OUT/ids-res")

asset_args=()
if [ -d "$APP_ASSETS" ]; then asset_args=(-A "$APP_ASSETS"); fi
rm -rf "$OUT/aapt-java"; mkdir -p "$OUT/aapt-java"
"$AAPT" package -f --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_APK" \
  -J "$OUT/aapt-java" --output-text-symbols "$OUT" \
  -F "$AP.tmp"

# ---- 4. R.java ----------------------------------------------------------------------
# The app's R holds every symbol; each library's R only the symbols its own R.txt names,
# with the app's ids (as the Android Gradle plugin does). aapt's --extra-packages would
# instead copy all symbols into every package: 28 x 2 MB of Java here, slow to compile.
rm -rf "$GEN"; mkdir -p "$GEN"
write_r() { # $1 = package, $2.. = R.txt files (app's first)
  local pkg=$1; shift
  mkdir -p "$GEN/${pkg//.//}"
  awk -v pkg="$pkg" -f "$TOOLS/r-java.awk" "$@" > "$GEN/${pkg//.//}/R.java"
}
write_r "$app_pkg" "$OUT/R.txt"
# The app's modules read the same resources through R classes of their own packages.
for p in app com.base.subscribe com.media.picker com.mobile.auth com.tools.pay.honor fr.smb.packages; do
  write_r "$p" "$OUT/R.txt"
done
for p in "${!lib_r[@]}"; do
  # shellcheck disable=SC2086  # (word splitting wanted: several AARs may share a package)
  write_r "$p" "$OUT/R.txt" <(cat ${lib_r[$p]})
done
mv "$AP.tmp" "$AP"
log "linked $AP from $(( ${#res_args[@]} / 2 )) res dirs; R.java for $app_pkg + ${#lib_r[@]} library packages"
