#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after dependency:copy-dependencies put the AARs in target/aar{,-test}.
#  1. unzip every AAR; its classes.jar (+ libs/*.jar) -> target/classes (androidx.test AARs -> target/test-classes)
#  2. patch aapt2-only constructs in library res so Debian's aapt1 accepts them
#  3. aapt1: R.java for the app package + every library package with resources, and resources.ap_ for Robolectric
#  4. target/test-classes/com/android/tools/test_config.properties for Robolectric
# Needs: apt-get install -y aapt android-framework-res ; unzip
set -euo pipefail
APP_ID="$1"
cd "$(dirname "$0")"
B="$PWD/target"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

rm -rf "$B/aar-x" "$B/generated-sources/r" "$B/aapt"
mkdir -p "$B/aar-x" "$B/generated-sources/r" "$B/aapt" "$B/classes" "$B/test-classes/com/android/tools"

unpack() { # $1 = .aar, $2 = where its classes go
  local d="$B/aar-x/$(basename "$1" .aar)"
  mkdir -p "$d"; unzip -q -o "$1" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$2" -x META-INF/MANIFEST.MF 2>/dev/null || [ $? -eq 11 ]; fi
  done
}
for a in "$B"/aar-test/*.aar; do [ -f "$a" ] && unpack "$a" "$B/test-classes"; done

RES=(); PKGS=()
# overlay order: the first -S wins -> app first, then material > appcompat > appcompat-resources > the rest
ORDER=$(ls "$B"/aar/*.aar | awk '{p=5} /\/material-/{p=1} /\/appcompat-[0-9]/{p=2} /\/appcompat-resources-/{p=3} {print p" "$0}' | sort -k1,1n -k2 | cut -d' ' -f2-)
for a in $ORDER; do
  unpack "$a" "$B/classes"
  d="$B/aar-x/$(basename "$a" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

# aapt1 fixups of aapt2-only forms in library res: attr formats on android: attrs, <id>, fraction dimens
find "$B/aar-x" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
  -e 's/<id name="([^"]*)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' \
  -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
# forward "@id/x" refs in layouts
find "$B/aar-x" -path '*/res/*' -name '*.xml' ! -path '*/res/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
# <macro>s: inline them
for r in "$B"/aar-x/*/res; do
  grep -qs '<macro ' "$r"/values/*.xml || continue
  sed -n -E 's#^[[:space:]]*<macro name="([^"]+)">([^<]*)</macro>.*#s|@macro/\1\\b|\2|g#p' "$r"/values/*.xml > "$r/../macros.sed"
  find "$r" -name '*.xml' -print0 | xargs -0 sed -i -E -f "$r/../macros.sed" -f "$r/../macros.sed" -e '/<macro name=/d'
done
# res/*-v30+ dirs use android: resources newer than framework-res.apk (API 29): drop them
find "$B/aar-x" -mindepth 3 -maxdepth 3 -type d -path '*/res/*' -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
# android:lStar (API 31): a tiny extra "android" package holds it at its real id, passed as an extra -I
mkdir -p "$B/aapt/fw-extra/res/values"
echo '<manifest package="android"/>' > "$B/aapt/fw-extra/AndroidManifest.xml"
cat > "$B/aapt/fw-extra/res/values/attrs.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/> <public type="attr" name="lStar" id="0x01010647"/>
</resources>
XML
aapt package -f -x -M "$B/aapt/fw-extra/AndroidManifest.xml" -S "$B/aapt/fw-extra/res" -F "$B/aapt/fw-extra/android-extra.apk"

cp src/main/AndroidManifest.xml "$B/aapt/AndroidManifest.xml"
# aapt prints many harmless "ResourceType W ... entry count inconsistent" lines because of the extra -I: keep a log
if ! aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$B/aapt/AndroidManifest.xml" -I "$FW" -I "$B/aapt/fw-extra/android-extra.apk" \
    -S src/main/res "${RES[@]}" \
    --extra-packages "$(IFS=:; echo "${PKGS[*]}")" \
    -J "$B/generated-sources/r" --output-text-symbols "$B/aapt" \
    -F "$B/aapt/resources.ap_" > "$B/aapt/aapt.log" 2>&1; then
  grep -v 'ResourceType W' "$B/aapt/aapt.log" >&2; exit 1
fi

cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/aapt/AndroidManifest.xml
android_resource_apk=$B/aapt/resources.ap_
android_custom_package=$APP_ID
PROPS
