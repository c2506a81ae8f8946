#!/bin/sh
# Unpacks the AAR dependencies copied to target/aar-files and runs aapt over the app's and their resources (and the app's assets);
# R is also generated for io.rong.callkit and io.rong.imkit, whose classes read their layouts through it; stubs/res holds
# the stand-ins' resources, after src/main/res so that the app's own resources of the same name win.
set -e
t=target
rm -rf $t/aar && mkdir -p $t/aar $t/classes $t/generated-sources/r
res="-S src/main/res -S stubs/res"
extra="io.rong.callkit:io.rong.imkit"
for f in $t/aar-files/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p $t/aar/$n
  unzip -q -o "$f" -d $t/aar/$n
  [ -f $t/aar/$n/classes.jar ] && unzip -q -o $t/aar/$n/classes.jar -d $t/classes
  if [ -d $t/aar/$n/res ]; then
    find $t/aar/$n/res -path '*values*' -name '*.xml' -exec perl -pi -e 's{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g' {} +
    res="$res -S $t/aar/$n/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $t/aar/$n/AndroidManifest.xml | head -1)
    extra="$extra${extra:+:}$pkg"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $t/generated-sources/r -F $t/resources.ap_ --extra-packages "$extra"
