#!/usr/bin/env bash
# aapt v1: app res + AAR res -> R.java (app + --extra-packages) + resource apk. -I API-29 framework-res plus a
# supplement (aapt -x, package 0x01) declaring API 30-35 public framework resources with android-all's ids.
# usage: aapt-res.sh SRC_MAIN TARGET_DIR AARS_DIR ANDROID_ALL_JAR [MIN_SDK]   (SRC_MAIN/{res,assets,AndroidManifest.xml}; AAR assets merged in)
set -euo pipefail
SRC=$1 T=$2 AARS=$3 ANDROID_ALL=$4 MIN_SDK=${5:-21}
APP_RES=$SRC/res MANIFEST=$SRC/AndroidManifest.xml ASSETS=$SRC/assets
R_OUT=$T/generated-sources/aapt WORK=$T/aapt APK=$T/aapt/resources.ap_
[ -d "$ASSETS" ] || ASSETS=
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p "$WORK"

# 1. framework supplement, rebuilt when android-all changes
SUP=$WORK/fw-supplement.apk S=$WORK/fw-supplement
if [ ! -f "$SUP" ] || [ "$ANDROID_ALL" -nt "$SUP" ]; then
  rm -rf "$S" && mkdir -p "$S/res/values"
  echo '<manifest package="android"/>' > "$S/AndroidManifest.xml"
  aapt dump resources "$FW" 2>/dev/null | sed -n 's/^ *spec resource \(0x01[0-9a-f]*\) .*flags=0x4.*/\1/p' > "$S/api29.ids"
  javap -constants -cp "$ANDROID_ALL" $(printf 'android.R$%s ' attr color dimen drawable id integer bool string style) \
    | awk '/^public final class/ { t=$4; sub(/.*\$/, "", t) }
           / public static final int [A-Za-z0-9_]+ = -?[0-9]+;/ { v=$7; sub(/;/, "", v); printf "%s %s 0x%08x\n", t, $5, v }' \
    | awk 'NR==FNR { old[$1]=1; next } !($3 in old)' "$S/api29.ids" - > "$S/new.txt"
  { echo '<resources>'
    while read -r t n id; do
      case $t in
        attr) echo "<attr name=\"$n\"/>" ;;  style) echo "<style name=\"$n\" parent=\"\"/>" ;;  id) echo "<item type=\"id\" name=\"$n\"/>" ;;
        *) case $t in color|drawable) v='#0000' ;; dimen) v=0dp ;; bool) v=false ;; integer) v=0 ;; *) v=x ;; esac
           echo "<item type=\"$t\" name=\"$n\">$v</item>" ;;
      esac
      echo "<public type=\"$t\" name=\"$n\" id=\"$id\"/>"
    done < "$S/new.txt"
    echo '</resources>'; } > "$S/res/values/values.xml"
  aapt package -f -x -M "$S/AndroidManifest.xml" -S "$S/res" -F "$SUP"
fi

# 2. copy library res, rewrite what aapt v1 rejects (<id>, format= on android: attrs, macros, % dimens,
#    forward "@id/"); packages with a non-empty R.txt get an R class
L=$WORK/libres; rm -rf "$L"; mkdir -p "$L"; libres=() pkgs=()
# media3-ui before exoplayer-ui: both hold exo_* layouts, and the app inflates media3's PlayerView
for d in $(ls -d "$AARS"/media3-*/) $(ls -d "$AARS"/*/ | grep -v "/media3-"); do
  n=$(basename "$d")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then cp -r "$d/res" "$L/$n"; libres+=(-S "$L/$n"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)"); fi
done
extra=$(printf '%s\n' ${pkgs[@]+"${pkgs[@]}"} | grep . | sort -u | paste -sd: -) || true
find "$L" -name '*.xml' -print0 | xargs -0 -r grep -ho '<macro name="[^"]*">[^<]*</macro>' > "$WORK/macros.txt" || true
find "$L" -name '*.xml' -print0 | xargs -0 -r grep -lZE '<id |<macro |@macro/|<attr [^>]*name="android:|%</dimen>' \
  | MACROS=$WORK/macros.txt xargs -0 -r perl -0777 -i -pe '
      BEGIN { local $/ = "\n"; open(my $f, "<", $ENV{MACROS}) or die; while (<$f>) { $m{$1} = $2 if /<macro name="([^"]*)">([^<]*)</ } }
      s{<macro name="[^"]*">[^<]*</macro>\s*}{}g;
      s{\@macro/(\w+)}{ exists $m{$1} ? $m{$1} : die "unknown macro $1\n" }ge;
      s{<id(\s+name="[^"]*"\s*/>)}{<item type="id"$1}g;
      s{<dimen name="([^"]+)">\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
      s{(<attr\b[^>]*>)}{ my $t = $1; $t =~ s/\s+format="[^"]*"// if $t =~ /\bname="android:/; $t }ge;'
# two libraries defining one top-level attr with different formats (exoplayer-ui and media3-ui): media3's kept
find "$L" -path '*/values/*.xml' -print0 | sort -rz | xargs -0 -r perl -0777 -i -pe '
  s{(<declare-styleable\b.*?</declare-styleable>)|(<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</attr>)\s*)}{
    defined $1 ? $1 : ($seen{$3}++ ? "" : $2) }gse;'
find "$L" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r grep -lZ '"@id/' | xargs -0 -r sed -i 's#"@id/#"@+id/#g'

# library assets (e.g. ThreeTenABP's TZDB.dat) merged under the app's own, which win
A=$WORK/assets; rm -rf "$A"; mkdir -p "$A"
for d in "$AARS"/*/; do [ -d "$d/assets" ] && cp -r "$d/assets/." "$A/"; done
[ -n "$ASSETS" ] && cp -r "$ASSETS/." "$A/"
[ -n "$(ls -A "$A")" ] && ASSETS=$A

# 3. package (app res first = highest priority); drop R.java javadoc (80% of its 2.5 MB)
rm -rf "$R_OUT" && mkdir -p "$R_OUT"
aapt package -f -m --auto-add-overlay --min-sdk-version "$MIN_SDK" -M "$MANIFEST" -I "$FW" -I "$SUP" \
  -S "$APP_RES" ${libres[@]+"${libres[@]}"} ${extra:+--extra-packages "$extra"} ${ASSETS:+-A "$ASSETS"} \
  -J "$R_OUT" -F "$APK" 2> >(grep -v -e '^ResourceType W' -e 'Package not found for resource' >&2)
find "$R_OUT" -name R.java -print0 | xargs -0 -r perl -0777 -i -pe 's{/\*.*?\*/}{}gs; s{^\s*\n}{}gm'
echo "aapt-res: $((${#libres[@]} / 2)) library res dirs, $(tr ':' '\n' <<<"$extra" | grep -c .) library R packages"
